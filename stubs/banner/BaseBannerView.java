package banner;

import android.content.Context;
import android.widget.FrameLayout;

import client.AdController;
import client.AdManagerStub;

/**
 * Stand-in for the ads SDK's banner view: a plain view whose load shows an "Ad" placeholder.
 */
public class BaseBannerView extends FrameLayout {
    public final AdController controller = new AdController();

    public BaseBannerView(Context context) {
        super(context);
    }

    /**
     * No ad size or unit ID check, unlike the SDK's banner, which throws when either is unset.
     */
    public void loadAd(p1.AdRequest request) {
        this.controller.adManager = new AdManagerStub(this);
    }
}
