package app.ads;

import android.app.Activity;

import java.util.Date;

import l2.j_2;
import l2.k_2;
import l2.o_2;
import l2.t_2;
import l2.y2_2;

import p1.q_2;

import v1.m_2;

/**
 * Holds at most one app-open ad and the time it loaded. loading stops a second request while one
 * is pending.
 */
public final class AdManager {
    public l2.f_2 ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0L;

    public final boolean isAdAvailable() {
        // 14400000 ms is 4 hours. An ad loaded at time t stops counting at exactly t + 4 h,
        // because the comparison is strict.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Activity activity) {
        // Skips the request while one is pending or while an unexpired ad is held.
        if (this.loading || isAdAvailable()) {
            return;
        }

        this.loading = true;
        m1.f_2 requestParams = new m1.f_2(11);
        p1.f_2 requestWrapper = new p1.f_2(requestParams);
        AdLoadCallback myAdCallback = new AdLoadCallback(this);
        if (activity == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        q_2.c();
        o_2.a(activity);
        k_2 settings = o_2.g;
        // Unless both flags are true, the request is built and sent on this thread. When both are
        // true, it runs on y2_2.b instead.
        if (!((Boolean) t_2.d.c()) || !((Boolean) m_2.d.c.a(settings)).booleanValue()) {
            new j_2(activity, "ca-app-pub-0000000000000000/0000000000", requestWrapper.a, 1, myAdCallback).a();
        } else {
            y2_2.b.execute(new r1.a(activity, requestWrapper, myAdCallback));
        }
    }
}
