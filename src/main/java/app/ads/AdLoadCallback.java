package app.ads;

import android.util.Log;

import java.util.Date;

import l2.f_2;

import p1.k_2;

import i2.a;

/**
 * Receives the result of an AdManager.loadAd request. Both outcomes clear loading, so a later
 * loadAd can start again.
 */
public final class AdLoadCallback extends a {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void q(k_2 loadAdError) {
        this.manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.b);
    }

    @Override
    public final void r(Object obj) {
        f_2 appOpenAd = (f_2) obj;
        this.manager.ad = appOpenAd;
        this.manager.loading = false;
        // The load time lets isAdAvailable expire this ad four hours later.
        this.manager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }
}
