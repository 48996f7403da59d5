/*
 * Presents a loaded consent form as a full-screen dialog on ElectroCompass when the stored consent
 * status is 2. The show path runs once per form: it registers lifecycle callbacks, binds the
 * presenter to the activity, shows the form's web view in a dialog and tells the page it was
 * presented. When the form was already shown or the window is null, the error is converted and a
 * ConsentChecker reloads the form.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.valrolio.electrocompass.ElectroCompass;

import app.bundle.FormLifecycleCallbacks;
import bundle.ConsentError;
import app.bundle.ConsentForm;

import i3.OnConsentFormLoadSuccessListener;

public final class ConsentFormHandler implements OnConsentFormLoadSuccessListener {
    public final ElectroCompass compass;

    public ConsentFormHandler(ElectroCompass activity) {
        this.compass = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ElectroCompass activity = this.compass;
        // The form is only presented for a stored consent status of 2
        if (activity.consentInformation.store.preferences.getInt("consent_status", 0) == 2) {
            ConsentChecker checker = new ConsentChecker(this);
            // Checked before anything is registered, so a call off the main thread throws
            // IllegalStateException and leaves the form untouched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentError formError;
            // compareAndSet flips shown from false to true atomically, so only the first call
            // passes. Any later call takes the error path with code 3.
            if (!consentForm.shown.compareAndSet(false, true)) {
                formError = new ConsentError("ConsentForm#show can only be invoked once.", 3);
            } else {
                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(consentForm, activity);
                consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
                consentForm.presenter.activity = activity;
                // The dialog cannot be cancelled, so Back does not dismiss the form. The window
                // fills the screen, and its background is transparent.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.webView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The listener and the dialog are set only once the window exists. The method
                    // then returns and skips the error handling below.
                    consentForm.dismissedListener.set(checker);
                    dialog.show();
                    consentForm.dialog = dialog;
                    consentForm.webView.sendEvent("UMP_messagePresented", "");
                    return;
                }
                formError = new ConsentError("Activity with null windows is passed in.", 3);
            }
            formError.toFormError();
            checker.checkConsent();
        }
    }
}
