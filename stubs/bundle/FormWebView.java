package bundle;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the consent SDK's form web view.
 */
public final class FormWebView extends WebView {
    public final FormPresenter presenter;

    public FormWebView(Context context, FormPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /** Passes an event to the page. */
    public void sendEvent(String event, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent('" + event + "', {detail: '" + args + "'}))", null);
    }
}
