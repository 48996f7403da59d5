package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.OpenAd;

import i2.AppOpenAdLoadCallback;

import m1.AdRequestBuilder;

/**
 * Stand-in for the ads SDK's app-open ad loader. No network: each load ends on the main thread
 * with a plain ad.
 */
public final class AppOpenAdLoader {
    public final AppOpenAdLoadCallback callback;

    /**
     * Only callback is kept; the SDK's loader sends the request for adUnitId.
     */
    public AppOpenAdLoader(Context context, String adUnitId, AdRequestBuilder request, int orientation, AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onAdLoaded(new OpenAd()));
    }
}
