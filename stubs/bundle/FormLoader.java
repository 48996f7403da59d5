package bundle;

import androidx.activity.result.FormBuilder;

import app.bundle.Provider;

/**
 * Stand-in for the consent SDK's form loader: formConfig gives null while no form is available
 * (status 0 or 1); builderProvider gives a new form builder.
 */
public final class FormLoader {
    public final Provider formConfig;
    public final Provider builderProvider;

    public FormLoader(ConsentComponents components, ConsentInfo info) {
        this.formConfig = () -> info.store.preferences.getInt("consent_status", 0) >= 2 ? new FormConfig() : null;
        this.builderProvider = () -> new FormBuilder(components);
    }
}
