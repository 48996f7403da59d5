package l2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's settings: the values of its switches for one application.
 */
public final class AdsSettings {
    public final Context context;
    public final Map<AdsSwitch, Boolean> values = new HashMap<>();

    public AdsSettings(Context context) {
        this.context = context;
    }
}
