/*
 * Forwards drawing, bounds, state, alpha, color filter, shape and tint to a delegate drawable held
 * in a WrapperState, and draws nothing while that state's enabled flag is false. onStateChange
 * sets the flag from the state set through StateUtil.isEnabled, so a disabled view hides the
 * delegate. getConstantState hands out the state object itself, and mutate swaps in a new
 * WrapperState built from the current one and returns this drawable.
 */
package shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAware;
import shape.ShapeModel;

import tint.TintAware;

public final class ShapeDrawableWrapper extends Drawable implements ShapeAware, TintAware {

    public WrapperState state;
    
    public ShapeDrawableWrapper(WrapperState state) {
    	this.state = state;
    }

    public final void draw(Canvas canvas) {
        if(this.state.enabled) {
            this.state.delegate.draw(canvas);
        }
    }

    public final ConstantState getConstantState() {
        return state;
    }

    public final int getOpacity() {
        return state.delegate.getOpacity();
    }

    /**
     * Always true, so views keep passing state changes here, which the enabled flag depends on.
     */
    public final boolean isStateful() {
        return true;
    }

    public final Drawable mutate() {
        this.state = new WrapperState(state);
        return this;
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The delegate is sized to exactly this drawable's bounds.
        this.state.delegate.setBounds(bounds);
    }

    /**
     * Returns true when the base class, the delegate or the enabled flag reports a change, telling
     * the caller a redraw is needed; the delegate gets the state set even when the flag alone
     * changes.
     */
    public final boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        if(this.state.delegate.setState(stateSet)) {
            changed = true;
        }
        boolean enabled = StateUtil.isEnabled(stateSet);
        boolean result;
        if(this.state.enabled != enabled) {
            this.state.enabled = enabled;
            result = true;
        } else {
            result = changed;
        }
        return result;
    }

    public final void setAlpha(int alpha) {
        this.state.delegate.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.state.delegate.setColorFilter(colorFilter);
    }

    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.state.delegate.setShapeAppearanceModel(shapeModel);
    }

    public final void setTint(int tintColor) {
        this.state.delegate.setTint(tintColor);
    }

    public final void setTintList(ColorStateList tint) {
        this.state.delegate.setTintList(tint);
    }

    public final void setTintMode(PorterDuff.Mode tintMode) {
        this.state.delegate.setTintMode(tintMode);
    }
}
