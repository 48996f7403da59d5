package app.bundle;

/**
 * Stand-in for the consent SDK's provider of one part.
 */
public interface Provider {
    Object get();
}
