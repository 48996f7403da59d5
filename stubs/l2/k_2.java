package l2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's settings: the values of its switches for one application.
 */
public final class k_2 {
    public final Context context;
    public final Map<t_2, Boolean> values = new HashMap<>();

    public k_2(Context context) {
        this.context = context;
    }
}
