package adclient;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.TextView;

import k2.FullScreenContentCallback;

import p1.AdError;

import wrapper.ObjectHolder;

/**
 * Stand-in for the ads SDK's remote ad service. Code 4 shows the ad: a plain full-screen dialog
 * with the word "Ad" over the activity; closing it reports the dismissal.
 */
public final class AdServiceProxy {

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel data, int code) throws RemoteException {
        if (code != 4) {
            throw new RemoteException("Unknown call " + code);
        }
        // Unlike a remote service, this stub handles code 4 in-process: the casts rely on reading
        // back the very holder objects written, and it draws the ad itself.
        data.setDataPosition(0);
        Object target = ((ObjectHolder) data.readStrongBinder()).value;
        FullScreenContentCallback callback = ((ContentCallbackHolder) data.readStrongBinder()).callback;
        data.recycle();
        if (!(target instanceof Activity) || ((Activity) target).isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad over."));
            return;
        }
        TextView text = new TextView((Activity) target);
        text.setText("Ad");
        text.setTextSize(48);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog((Activity) target, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
