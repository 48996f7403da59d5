package p1;

import android.os.Looper;

/**
 * Stand-in for the ads SDK's thread check.
 */
public final class q_2 {

    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
