package p1;

import android.os.Looper;

/**
 * Stand-in for the ads SDK's thread check.
 */
public final class ThreadCheck {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
