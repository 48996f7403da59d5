package client;

import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner manager: shows a plain "Ad" placeholder in the banner until
 * it is destroyed; pause and resume stop and restart it.
 */
public final class AdManagerStub {
    public final FrameLayout banner;
    public boolean running = true;

    public AdManagerStub(FrameLayout banner) {
        this.banner = banner;
        TextView text = new TextView(banner.getContext());
        text.setText("Ad");
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setGravity(Gravity.CENTER);
        banner.removeAllViews();
        banner.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void pause() throws RemoteException {
        this.running = false;
    }

    public void resume() throws RemoteException {
        this.running = true;
    }

    public void destroy() throws RemoteException {
        this.running = false;
        this.banner.removeAllViews();
    }
}
