package app.ads;

import u1.OnInitializationCompleteListener;

/**
 * Implements OnInitializationCompleteListener with no behaviour. The constructor argument is
 * ignored.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
    public EmptyCallback(int ignore) {
    }
}
