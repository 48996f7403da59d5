package requests;

import android.app.Activity;
import android.content.SharedPreferences;

import app.ads.ConsentFormHandler;

import bundle.ConsentComponents;
import bundle.ConsentError;
import bundle.ConsentInfo;

import executors.BackgroundWorker;

import params.RequestParams;

import shape.FormDismissListener;

/**
 * Stand-in for the consent SDK's consent info update. No server: a stored status 3 (obtained)
 * stays; otherwise it is 1 (not required) under the age of consent, else 2 (required). When a
 * form is available (2 or 3) the app is asked, on the main thread, to load it.
 */
public final class ConsentRequestTask implements Runnable {
    public final BackgroundWorker worker;
    public final Activity activity;
    public final RequestParams params;
    public final ConsentFormHandler handler;
    public final FormDismissListener failureListener;

    public ConsentRequestTask(BackgroundWorker worker, Activity activity, RequestParams params,
                              ConsentFormHandler handler, FormDismissListener failureListener) {
        this.worker = worker;
        this.activity = activity;
        this.params = params;
        this.handler = handler;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        ConsentComponents components = ConsentComponents.from(this.activity);
        try {
            SharedPreferences prefs = ((ConsentInfo) components.consentInfoProvider.get()).store.preferences;
            int status = prefs.getInt("consent_status", 0);
            if (status != 3) {
                status = this.params.underAgeOfConsent ? 1 : 2;
            }
            prefs.edit().putInt("consent_status", status).commit();
            if (status >= 2) {
                components.mainExecutor.execute(this.handler.compass::loadWebForm);
            }
        } catch (RuntimeException e) {
            components.mainExecutor.execute(() -> this.failureListener.onFailure(new ConsentError(String.valueOf(e), 1).toFormError()));
        }
    }
}
