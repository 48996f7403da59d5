package shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAware;
import shape.ShapeModel;

import tint.TintAware;

/**
 * Drawable that passes drawing, bounds, state, alpha, color filter, shape and tint on to
 * state.delegate; only the enabled flag is kept here.
 */
public final class ShapeDrawableWrapper extends Drawable implements ShapeAware, TintAware {

    public WrapperState state;
    
    public ShapeDrawableWrapper(WrapperState state) {
    	this.state = state;
    }

    public final void draw(Canvas canvas) {
        // Nothing is drawn while state.enabled is false, and onStateChange keeps that flag in step
        // with the state array.
        if(this.state.enabled) {
            this.state.delegate.draw(canvas);
        }
    }

    public final android.graphics.drawable.Drawable.ConstantState getConstantState() {
        return state;
    }

    public final int getOpacity() {
        return state.delegate.getOpacity();
    }

    /**
     * Always true, so state changes reach onStateChange and update the enabled flag even when the
     * delegate is not stateful itself.
     */
    public final boolean isStateful() {
        return true;
    }

    public final android.graphics.drawable.Drawable mutate() {
        // A new WrapperState is built from the current one, so later changes go to it and not to
        // the instance that getConstantState returned earlier.
        this.state = new WrapperState(state);
        return this;
    }

    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.state.delegate.setBounds(rect);
    }

    public final boolean onStateChange(int i[]) {
        boolean flag = super.onStateChange(i);
        if(this.state.delegate.setState(i)) {
            flag = true;
        }
        boolean flag2 = StateUtil.isEnabled(i);
        boolean flag1;
        // A flip of the enabled flag on its own is enough to return true.
        if(this.state.enabled != flag2) {
            this.state.enabled = flag2;
            flag1 = true;
        } else {
            flag1 = flag;
        }
        return flag1;
    }

    public final void setAlpha(int i) {
        this.state.delegate.setAlpha(i);
    }

    public final void setColorFilter(ColorFilter colorfilter) {
        this.state.delegate.setColorFilter(colorfilter);
    }

    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.state.delegate.setShapeAppearanceModel(shapeModel);
    }

    public final void setTint(int i) {
        this.state.delegate.setTint(i);
    }

    public final void setTintList(ColorStateList colorstatelist) {
        this.state.delegate.setTintList(colorstatelist);
    }

    public final void setTintMode(android.graphics.PorterDuff.Mode mode) {
        this.state.delegate.setTintMode(mode);
    }
}
