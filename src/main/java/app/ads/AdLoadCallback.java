/*
 * Receives the result of an app-open ad load for an AdManager. Both outcomes clear the manager's
 * loading flag, so loadAd may run again. A success also stores the ad and its load time, which
 * isAdAvailable uses for its expiry check.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

import l2.AppOpenAd;

import p1.LoadAdError;

import i2.AppOpenAdLoadCallback;

public final class AdLoadCallback extends AppOpenAdLoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        this.manager.ad = appOpenAd;
        this.manager.loading = false;
        this.manager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
