package k2;

import p1.AdError;

/**
 * Stand-in for the ads SDK's full-screen content callback.
 */
public abstract class FullScreenContentCallback {

    /**
     * kind is ignored; the SDK's callback has a no-argument constructor and empty default methods.
     */
    public FullScreenContentCallback(int kind) {
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}
