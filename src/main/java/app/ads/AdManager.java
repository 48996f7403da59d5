/*
 * Keeps at most one app-open ad and loads a new one on request. loadAd skips the work while a load
 * is pending or a fresh ad is held. AdLoadCallback later fills ad and loadTime and clears loading.
 * FullScreenAdCallback clears ad and showing after the ad is dismissed or fails to show.
 */
package app.ads;

import android.app.Activity;

import java.util.Date;

import l2.AdsSettings;
import l2.AdsSettingsHolder;
import l2.AdsSwitch;
import l2.AppOpenAd;
import l2.AppOpenAdLoader;
import l2.BackgroundExecutor;

import m1.AdRequestBuilder;

import p1.AdRequest;
import p1.ThreadCheck;

import r1.BackgroundLoadTask;

import v1.AdsSwitches;

public final class AdManager {
    public AppOpenAd ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0L;

    public final boolean isAdAvailable() {
        // An ad counts as available for 14400000 ms, which is four hours, after loadTime. Loaded
        // at time t, it is usable until t plus 3 h 59 min and expired from t plus 4 h.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Activity activity) {
        if (this.loading || isAdAvailable()) {
            return;
        }

        // Set before the request starts, so a second call during the load returns at the early
        // check above.
        this.loading = true;
        AdRequestBuilder requestParams = new AdRequestBuilder(11);
        AdRequest requestWrapper = new AdRequest(requestParams);
        AdLoadCallback myAdCallback = new AdLoadCallback(this);
        if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        ThreadCheck.checkMainThread();
        AdsSettingsHolder.initialize(activity);
        AdsSettings settings = AdsSettingsHolder.settings;
        // Unless both flags are true, the request is built and sent on this thread. When both are
        // true, it runs on BackgroundExecutor.executor instead.
        if (!((Boolean) AdsSwitch.backgroundLoading.get()) || !((Boolean) AdsSwitches.instance.appOpenBackgroundLoading.get(settings)).booleanValue()) {
            new AppOpenAdLoader(activity, "ca-app-pub-0000000000000000/0000000000", requestWrapper.builder, 1, myAdCallback).load();
        } else {
            BackgroundExecutor.executor.execute(new BackgroundLoadTask(activity, requestWrapper, myAdCallback));
        }
    }
}
