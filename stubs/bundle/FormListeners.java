package bundle;

import i3.OnConsentFormLoadSuccessListener;

import shape.FormDismissListener;

/**
 * Stand-in for the consent SDK's pair of form load listeners.
 */
public final class FormListeners {
    public final OnConsentFormLoadSuccessListener successListener;
    public final FormDismissListener failureListener;

    public FormListeners(OnConsentFormLoadSuccessListener successListener, FormDismissListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
