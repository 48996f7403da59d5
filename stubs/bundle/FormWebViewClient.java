package bundle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the consent SDK's form page client: tells the presenter when the page has loaded
 * and when it answers.
 */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.webView.presenter.pageLoaded();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("consent:")) {
            return false;
        }
        this.webView.presenter.answered();
        return true;
    }
}
