/*
 * Reloads the consent form through compass.loadWebForm. It is used when a form could not be shown,
 * and it is stored as the form's dismissed listener.
 */
package app.ads;

public final class ConsentChecker {
    public final ConsentFormHandler consentHandler;

    public ConsentChecker(ConsentFormHandler consentHandler) {
        this.consentHandler = consentHandler;
    }

    public final void checkConsent() {
        ConsentFormHandler handler = this.consentHandler;
        handler.compass.consentInformation.store.preferences.getInt("consent_status", 0);
        handler.compass.loadWebForm();
    }
}
