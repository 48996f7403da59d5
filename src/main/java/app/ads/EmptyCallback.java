package app.ads;

import u1.b_2;

/**
 * Implements b_2 with no behaviour. The constructor argument is ignored.
 */
public final class EmptyCallback implements b_2 {
    public EmptyCallback(int ignore) {
    }
}
