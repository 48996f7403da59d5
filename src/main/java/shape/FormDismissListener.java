/*
 * Reports a consent failure by logging its text as a warning under the ConsentForm tag.
 */
package shape;

import android.util.Log;

/**
 * The app's failure listener for the consent calls (info update and form load).
 */
public final class FormDismissListener {

    public final void onFailure(String formError) {
        Log.w("ConsentForm", formError);
    }
}
