package h;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for androidx's share intent builder: a the context, b the SEND intent, c the chooser
 * title, d/e/f the to/cc/bcc lists, g the streams.
 */
public final class e3_2 {
    public final Context a;
    public final Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<?> g;

    public e3_2(Context context, int kind) {
        this.a = context;
    }

    /** Adds the list after what the intent's array extra already holds. */
    public void a(String extra, ArrayList<String> list) {
        ArrayList<String> all = new ArrayList<>();
        String[] old = this.b.getStringArrayExtra(extra);
        if (old != null) {
            Collections.addAll(all, old);
        }
        all.addAll(list);
        this.b.putExtra(extra, all.toArray(new String[0]));
    }
}
