package androidx.lifecycle;

/**
 * Stand-in for androidx's lifecycle events.
 */
public enum j_2 {
    ON_START
}
