package r1;

import android.content.Context;

import i2.AppOpenAdLoadCallback;

import l2.AppOpenAdLoader;

import p1.AdRequest;

/**
 * Stand-in for the ads SDK's background load task: the same load as the direct path.
 */
public final class BackgroundLoadTask implements Runnable {
    public final Context context;
    public final AdRequest request;
    public final AppOpenAdLoadCallback callback;

    public BackgroundLoadTask(Context context, AdRequest request, AppOpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(this.context, null, this.request.builder, 1, this.callback).load();
    }
}
