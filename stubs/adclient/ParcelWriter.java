package adclient;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ads SDK's parcel helper.
 */
public final class ParcelWriter {

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
