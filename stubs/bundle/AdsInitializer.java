package bundle;

import android.content.Context;

import l2.o_2;

import u1.b_2;

/**
 * Stand-in for the ads SDK's initialiser: sets up the SDK's settings for the app. No network.
 */
public final class AdsInitializer {

    public static void initialize(Context context, b_2 listener) {
        o_2.a(context);
    }
}
