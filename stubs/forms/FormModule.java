package forms;

import bundle.ComponentProvider;
import bundle.ConsentComponents;
import bundle.FormConfig;

/**
 * Stand-in for the consent SDK's form module: formProvider gives the form's presenter.
 */
public final class FormModule {
    public final ComponentProvider formProvider;

    public FormModule(ConsentComponents components, FormConfig config) {
        this.formProvider = new ComponentProvider(components, config);
    }
}
