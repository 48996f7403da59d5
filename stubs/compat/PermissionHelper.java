package compat;

import android.app.Activity;

/**
 * Stand-in for androidx's permission helper (API 23 and up).
 */
public final class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
