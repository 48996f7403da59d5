package adclient;

import android.os.Binder;

import k2.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's binder that carries the full-screen callback to the service.
 */
public final class ContentCallbackHolder extends Binder {
    public FullScreenContentCallback callback;
}
