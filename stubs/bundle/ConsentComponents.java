package bundle;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;

import app.bundle.BundleFactory;
import app.bundle.Footer;
import app.bundle.Header;
import app.bundle.Loader;
import app.bundle.Provider;
import app.executor.HandlerExecutor;

/**
 * Stand-in for the consent SDK's components: one set per application. mainExecutor posts the
 * consent calls' results to the main thread.
 */
public final class ConsentComponents {
    public static ConsentComponents instance;
    public final Application application;
    public final Executor mainExecutor;
    public final Provider consentInfoProvider;
    public final Provider formLoaderProvider;
    /** The presenter of the form loaded last. */
    public FormPresenter presenter;

    public ConsentComponents(Application application) {
        this.application = application;
        this.mainExecutor = new HandlerExecutor(0, new BundleFactory(Header::new, new Loader(), Footer::new).get());
        ConsentInfo info = new ConsentInfo(application);
        this.consentInfoProvider = () -> info;
        FormLoader loader = new FormLoader(this, info);
        this.formLoaderProvider = () -> loader;
    }

    public static synchronized ConsentComponents from(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
