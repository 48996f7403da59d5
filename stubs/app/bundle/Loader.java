package app.bundle;

import android.os.Handler;

import bundle.MainThread;

/**
 * Stand-in for the consent SDK's source of the main-looper Handler.
 */
public final class Loader implements Source {

    @Override
    public Handler get() {
        return MainThread.handler;
    }
}
