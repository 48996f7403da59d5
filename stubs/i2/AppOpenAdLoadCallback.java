package i2;

import p1.LoadAdError;

/**
 * Stand-in for the ads SDK's app-open ad load callback.
 */
public abstract class AppOpenAdLoadCallback {

    /**
     * Abstract here; the SDK's load callbacks have empty default bodies, so subclasses may
     * override just one.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}
