package app.bundle;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.ConsentChecker;

import bundle.FormPresenter;
import bundle.FormWebView;

/**
 * Stand-in for the consent SDK's loaded form; shown is set once it is shown.
 */
public final class ConsentForm {
    public final Application application;
    public final FormPresenter presenter;
    public Dialog dialog;
    public final FormWebView webView;
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<ConsentChecker> dismissedListener = new AtomicReference<>();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();

    public ConsentForm(Application application, FormPresenter presenter, FormWebView webView) {
        this.application = application;
        this.presenter = presenter;
        this.webView = webView;
    }

    /** Closes the dialog and stops following the activity. */
    public void close() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        FormLifecycleCallbacks callbacks = this.lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            this.application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
