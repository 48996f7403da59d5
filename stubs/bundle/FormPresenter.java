package bundle;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.ConsentChecker;
import app.bundle.ConsentForm;

/**
 * Stand-in for the consent SDK's form presenter: loads one page and hands out its form.
 */
public final class FormPresenter {
    public final ConsentComponents components;
    public final FormConfig formConfig;
    public final WebViewProvider webViewProvider = new WebViewProvider(this);
    public final AtomicReference<FormListeners> listeners = new AtomicReference<>();
    public FormWebView webView;
    public Activity activity;
    public boolean loaded;
    public ConsentForm form;

    public FormPresenter(ConsentComponents components, FormConfig formConfig) {
        this.components = components;
        this.formConfig = formConfig;
    }

    /** The page has loaded: a new form goes to the success listener, once. */
    public void pageLoaded() {
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        this.form = new ConsentForm(this.components.application, this, this.webView);
        this.listeners.get().successListener.onConsentFormLoadSuccess(this.form);
    }

    /** The page's button answered: consent is obtained, the form closes and its dismissed listener runs. */
    public void answered() {
        ((ConsentInfo) this.components.consentInfoProvider.get()).store.preferences.edit().putInt("consent_status", 3).commit();
        this.form.close();
        ConsentChecker checker = this.form.dismissedListener.get();
        if (checker != null) {
            checker.checkConsent();
        }
    }
}
