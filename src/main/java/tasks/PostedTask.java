/*
 * Runs one of two deferred jobs chosen by kind, casting the target to the owner that kind expects;
 * any other kind does nothing. Kind 11 reports a timeout through the presenter's failure listener,
 * but only if its page has not loaded. Kind 16 puts a new banner into the compass's ad container
 * and starts loading it.
 */
package tasks;

import com.valrolio.electrocompass.ElectroCompass;

import banner.BannerView;

import bundle.ConsentError;
import bundle.FormPresenter;

import m1.AdRequestBuilder;

import p1.AdRequest;

/**
 * A task posted to a handler or view. kind 11 is the consent form's load timeout (target a
 * FormPresenter), kind 16 loads the compass banner (target the ElectroCompass).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                FormPresenter presenter = (FormPresenter) this.target;
                // A page that has not finished loading by now will not be shown.
                if (!presenter.loaded) {
                    presenter.listeners.get().failureListener.onFailure(new ConsentError("Web view timed out.", 4).toFormError());
                }
                return;
            case 16:
                ElectroCompass compass = (ElectroCompass) this.target;
                BannerView bannerView = new BannerView(compass);
                // The container is cleared first so it only ever holds one banner, and adView is
                // then the container's only child, as AdsTest expects.
                compass.adContainer.removeAllViews();
                compass.adContainer.addView(bannerView);
                compass.adView = bannerView;
                // The request is built as AdManager builds it.
                bannerView.loadAd(new AdRequest(new AdRequestBuilder(11)));
                return;
        }
    }
}
