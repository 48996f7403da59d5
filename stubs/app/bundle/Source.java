package app.bundle;

/**
 * Stand-in for the consent SDK's source of one part of a Bundle2.
 */
public interface Source extends Provider {
}
