package l2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's settings holder: g is set up once for the application.
 */
public final class o_2 {
    public static k_2 g;

    public static synchronized void a(Context context) {
        Context app = context.getApplicationContext();
        if (g == null || g.context != app) {
            g = new k_2(app);
        }
    }
}
