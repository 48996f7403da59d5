package h;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for androidx's share intent builder.
 */
public final class IntentBuilder {
    public final Context context;
    public final Intent intent = new Intent(Intent.ACTION_SEND);
    public CharSequence chooserTitle;
    public ArrayList<String> toAddresses;
    public ArrayList<String> ccAddresses;
    public ArrayList<String> bccAddresses;
    public ArrayList<Uri> streams;

    /**
     * kind is ignored, and unlike androidx the intent gets no calling package or activity extras.
     */
    public IntentBuilder(Context context, int kind) {
        this.context = context;
    }

    /** Adds the list after what the intent's array extra already holds. */
    public void combineArrayExtra(String extra, ArrayList<String> list) {
        ArrayList<String> all = new ArrayList<>();
        String[] old = this.intent.getStringArrayExtra(extra);
        if (old != null) {
            Collections.addAll(all, old);
        }
        all.addAll(list);
        this.intent.putExtra(extra, all.toArray(new String[0]));
    }
}
