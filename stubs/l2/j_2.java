package l2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adclient.OpenAd;

import i2.a;

/**
 * Stand-in for the ads SDK's app-open ad loader. No network: each load ends on the main thread
 * with a plain ad.
 */
public final class j_2 {
    public final a callback;

    public j_2(Context context, String adUnitId, m1.f_2 request, int orientation, a callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> this.callback.r(new OpenAd()));
    }
}
