package bundle;

import app.bundle.Provider;

/**
 * Stand-in for the consent SDK's provider of a presenter's web view.
 */
public final class WebViewProvider implements Provider {
    public final FormPresenter presenter;

    public WebViewProvider(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FormWebView get() {
        return new FormWebView(this.presenter.components.application, this.presenter);
    }
}
