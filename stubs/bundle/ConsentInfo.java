package bundle;

import android.content.Context;

import executors.BackgroundWorker;

/**
 * Stand-in for the consent SDK's consent information: store holds the stored "consent_status"
 * (0 unknown, 1 not required, 2 required, 3 obtained), worker runs the requests.
 */
public final class ConsentInfo {
    public final ConsentStore store;
    public final BackgroundWorker worker = new BackgroundWorker();

    public ConsentInfo(Context context) {
        this.store = new ConsentStore(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }
}
