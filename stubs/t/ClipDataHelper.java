package t;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for androidx's share intent helper: keeps the ClipData and read grant in step with
 * the streams.
 */
public final class ClipDataHelper {

    public static void removeClipData(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> streams) {
        // The first item holds only the stream, without the intent's extra text that androidx puts
        // in it.
        ClipData clip = new ClipData(null, new String[] {intent.getType()}, new ClipData.Item(streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clip.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
