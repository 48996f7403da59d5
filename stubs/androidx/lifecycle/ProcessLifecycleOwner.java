package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's process lifecycle: ON_START reaches the observers when the app's first
 * activity starts after none was started. It learns of activity starts from the application that
 * observes it. The process's owner keeps its observers itself, so its lifecycle is the owner too.
 */
public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public final List<LifecycleObserver> observers = new ArrayList<>();
    public int started;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public ProcessLifecycleOwner getLifecycle() {
        return this;
    }

    /**
     * Unlike androidx, which brings a new observer up to the current state, an observer added
     * after an activity started gets no ON_START here.
     */
    public void addObserver(LifecycleObserver observer) {
        if (observer instanceof Application) {
            // A new application is a new process: nothing observed before it carries over.
            this.observers.clear();
            this.started = 0;
            ((Application) observer).registerActivityLifecycleCallbacks(this);
        }
        this.observers.add(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only ON_START is ever sent; androidx also sends the process's other events, ON_STOP
        // among them.
        if (this.started++ > 0) {
            return;
        }
        for (LifecycleObserver observer : new ArrayList<>(this.observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent event = method.getAnnotation(OnLifecycleEvent.class);
                if (event != null && event.value() == Lifecycle.Event.ON_START) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
