package app.bundle;

/**
 * Stand-in for the consent SDK's first part of a Bundle2; it carries nothing here.
 */
public final class Header {
}
