package bundle;

import android.content.Context;

import l2.AdsSettingsHolder;

import u1.OnInitializationCompleteListener;

/**
 * Stand-in for the ads SDK's initialiser: sets up the SDK's settings for the app. No network.
 */
public final class AdsInitializer {

    /**
     * listener is never called here; the SDK calls it once initialisation completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdsSettingsHolder.initialize(context);
    }
}
