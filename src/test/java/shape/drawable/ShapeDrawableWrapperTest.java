/*
 * Robolectric tests for ShapeDrawableWrapper, run with native graphics so drawn pixels are real.
 * The wrapper passes bounds, state, alpha, filter, tint and shape on to a ShapeFillDrawable held
 * in a WrapperState. The tests check that it draws only while enabled, that each setter reaches
 * the delegate, and that mutate gives the wrapper a state of its own.
 */
package shape.drawable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shape.ShapeModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeDrawableWrapperTest {
    private static final int[] ENABLED = {android.R.attr.state_enabled};
    /**
     * Each test gets a new wrapper, so tint and state set in one test never reach another.
     */
    private final ShapeDrawableWrapper wrapper = new ShapeDrawableWrapper(new WrapperState(new ShapeFillDrawable()));

    private int centre() {
        // A fresh 10 × 10 bitmap starts transparent, so the centre pixel shows whether the fill
        // drew.
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        wrapper.draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }

    @Test
    public void drawsOnlyWhileEnabled() {
        wrapper.setBounds(0, 0, 10, 10);
        wrapper.setTint(Color.BLUE);
        assertEquals(0, centre());
        assertTrue(wrapper.setState(ENABLED));
        assertEquals(Color.BLUE, centre());
        // setState returns false for an equal state array and true when the state changes.
        assertFalse(wrapper.setState(new int[] {android.R.attr.state_enabled}));
        assertTrue(wrapper.setState(new int[] {android.R.attr.state_pressed}));
        // Pressed without enabled counts as disabled, so nothing is drawn.
        assertEquals(0, centre());
    }

    @Test
    public void settingsReachTheDelegate() {
        ShapeFillDrawable delegate = wrapper.state.delegate;
        ColorFilter filter = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        ColorStateList tint = ColorStateList.valueOf(Color.GREEN);
        ShapeModel shape = new ShapeModel(4);
        wrapper.setBounds(1, 2, 3, 4);
        wrapper.setState(ENABLED);
        wrapper.setAlpha(70);
        wrapper.setColorFilter(filter);
        wrapper.setTintList(tint);
        wrapper.setShapeAppearanceModel(shape);
        assertEquals(new Rect(1, 2, 3, 4), delegate.getBounds());
        assertArrayEquals(ENABLED, delegate.getState());
        assertEquals(70, delegate.getAlpha());
        assertSame(filter, delegate.getColorFilter());
        // Tint and shape are read from the delegate's fields, because Drawable has no getter for
        // them.
        assertSame(tint, delegate.tint);
        assertSame(shape, delegate.shapeModel);
    }

    @Test
    public void mutatedWrapperKeepsItsChangesToItself() {
        Drawable.ConstantState before = wrapper.getConstantState();
        assertNotSame(wrapper, before.newDrawable());
        wrapper.mutate();
        wrapper.setTint(Color.RED);
        // mutate gives the wrapper a new constant state, so the red tint reaches only its own
        // delegate. A copy built from the old state keeps a transparent tint.
        assertNotSame(before, wrapper.getConstantState());
        ShapeDrawableWrapper copy = (ShapeDrawableWrapper) before.newDrawable();
        assertEquals(Color.TRANSPARENT, copy.state.delegate.tint.getDefaultColor());
    }
}
