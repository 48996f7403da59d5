package adclient;

import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the ads SDK's error log.
 */
public final class AdErrorLog {

    public static void log(RemoteException e) {
        Log.w("Ads", "Remote ad call failed.", e);
    }
}
