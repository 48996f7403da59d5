package wrapper;

import android.os.Binder;

/**
 * Stand-in for the ads SDK's binder that carries an object, here the activity, to the service.
 */
public final class ObjectHolder extends Binder {
    public final Object value;

    public ObjectHolder(Object value) {
        this.value = value;
    }
}
