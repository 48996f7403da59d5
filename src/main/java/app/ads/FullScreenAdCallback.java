/*
 * Reacts to the display of an AdManager's app-open ad. Dismissal and a failed show both drop the
 * ad, clear showing and call loadAd at once, so a replacement is requested. The old ad is null by
 * then, so isAdAvailable cannot block that load.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import k2.FullScreenContentCallback;

import p1.AdError;

import g.OnShowAdCompleteListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AdManager manager;
    public final OnShowAdCompleteListener callback;

    public FullScreenAdCallback(AdManager manager, OnShowAdCompleteListener callback, Activity activity) {
        super(0);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        // Runs after ad is cleared, but loadAd still returns early if a load is already pending.
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.message);
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
