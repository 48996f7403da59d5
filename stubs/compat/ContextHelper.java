package compat;

/**
 * Stand-in for androidx's context helper; lock guards its shared state.
 */
public final class ContextHelper {
    public static final Object lock = new Object();
}
