package app.bundle;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.ConsentChecker;

import bundle.FormPresenter;
import bundle.FormWebView;

/**
 * Stand-in for the consent SDK's loaded form: a the application, b its presenter, f its dialog,
 * g its page, h set once shown, j its dismissed listener, k its lifecycle callbacks.
 */
public final class j_2 {
    public final Application a;
    public final FormPresenter b;
    public Dialog f;
    public final FormWebView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<ConsentChecker> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application a, FormPresenter b, FormWebView g) {
        this.a = a;
        this.b = b;
        this.g = g;
    }

    /** Closes the dialog and stops following the activity. */
    public void close() {
        if (this.f != null) {
            this.f.dismiss();
        }
        h_2 callbacks = this.k.getAndSet(null);
        if (callbacks != null) {
            this.a.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
