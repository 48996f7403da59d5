package app.ads;

import android.app.Activity;
import android.util.Log;

import k2.g_2;

import p1.a;

import g.f_2;

/**
 * Handles the full-screen ad closing or failing to show.
 */
public final class FullScreenAdCallback extends g_2 {
    public final Activity activity;
    public final AdManager manager;
    public final f_2 callback;

    public FullScreenAdCallback(AdManager manager, f_2 callback, Activity activity) {
        super(0);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void f() {
        // The ad must be cleared before loadAd. Otherwise isAdAvailable still returns true and
        // loadAd returns without requesting a replacement.
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        this.callback.getClass();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void g(a adError) {
        // A failed show also uses up the ad, so it follows the same steps as dismissal.
        this.manager.ad = null;
        this.manager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.b);
        this.callback.getClass();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void h() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
