package bundle;

import i3.c_2;

import shape.FormDismissListener;

/**
 * Stand-in for the consent SDK's pair of form load listeners.
 */
public final class FormListeners {
    public final c_2 successListener;
    public final FormDismissListener failureListener;

    public FormListeners(c_2 successListener, FormDismissListener failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
