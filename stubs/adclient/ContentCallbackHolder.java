package adclient;

import android.os.Binder;

import k2.g_2;

/**
 * Stand-in for the ads SDK's binder that carries the full-screen callback to the service.
 */
public final class ContentCallbackHolder extends Binder {
    public g_2 callback;
}
