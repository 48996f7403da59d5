package r1;

import android.content.Context;

import l2.j_2;

import p1.f_2;

/**
 * Stand-in for the ads SDK's background load task: the same load as the direct path.
 */
public final class a implements Runnable {
    public final Context context;
    public final f_2 request;
    public final i2.a callback;

    public a(Context context, f_2 request, i2.a callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new j_2(this.context, null, this.request.a, 1, this.callback).a();
    }
}
