package shape.drawable;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for material's wrapper state: the delegate and the enabled flag. A copy gets a copy
 * of the delegate, so the two states change apart.
 */
public final class WrapperState extends Drawable.ConstantState {
    public final ShapeFillDrawable delegate;
    public boolean enabled;

    public WrapperState(ShapeFillDrawable delegate) {
        this.delegate = delegate;
    }

    public WrapperState(WrapperState other) {
        this.delegate = new ShapeFillDrawable(other.delegate);
        this.enabled = other.enabled;
    }

    @Override
    public Drawable newDrawable() {
        return new ShapeDrawableWrapper(new WrapperState(this));
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
