package androidx.activity.result;

import bundle.ConsentComponents;
import bundle.FormConfig;

/**
 * Stand-in for the consent SDK's form builder.
 */
public final class FormBuilder {
    public final ConsentComponents components;
    public FormConfig formConfig;

    public FormBuilder(ConsentComponents components) {
        this.components = components;
    }
}
