package l2;

import android.content.Context;

/**
 * Stand-in for the ads SDK's settings holder: settings are set up once for the application.
 */
public final class AdsSettingsHolder {
    public static AdsSettings settings;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (settings == null || settings.context != app) {
            settings = new AdsSettings(app);
        }
    }
}
