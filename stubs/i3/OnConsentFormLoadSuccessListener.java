package i3;

import app.bundle.ConsentForm;

/**
 * Stand-in for the consent SDK's form load success listener.
 */
public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
