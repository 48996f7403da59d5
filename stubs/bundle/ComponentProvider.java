package bundle;

import app.bundle.Provider;

/**
 * Stand-in for the consent SDK's provider of one FormPresenter.
 */
public final class ComponentProvider implements Provider {
    public final ConsentComponents components;
    public final FormConfig config;
    public FormPresenter presenter;

    public ComponentProvider(ConsentComponents components, FormConfig config) {
        this.components = components;
        this.config = config;
    }

    @Override
    public synchronized FormPresenter get() {
        if (this.presenter == null) {
            this.presenter = new FormPresenter(this.components, this.config);
            this.components.presenter = this.presenter;
        }
        return this.presenter;
    }
}
