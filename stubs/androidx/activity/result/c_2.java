package androidx.activity.result;

import bundle.ConsentComponents;
import bundle.FormConfig;

/**
 * Stand-in for the consent SDK's form builder: e the components, f the form's config.
 */
public final class c_2 {
    public final ConsentComponents e;
    public FormConfig f;

    public c_2(ConsentComponents e) {
        this.e = e;
    }
}
