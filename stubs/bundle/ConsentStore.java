package bundle;

import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's store; preferences hold the consent status.
 */
public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
