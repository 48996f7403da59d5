package bundle;

import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's store; b holds the consent status.
 */
public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(SharedPreferences b) {
        this.b = b;
    }
}
