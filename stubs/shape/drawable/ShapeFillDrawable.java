package shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shape.ShapeAware;
import shape.ShapeModel;

/**
 * Stand-in for material's shape drawable: fills its bounds with its tint for the current state,
 * with the shape model's corners.
 */
public final class ShapeFillDrawable extends Drawable implements ShapeAware {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ColorStateList tint = ColorStateList.valueOf(Color.TRANSPARENT);
    public ShapeModel shapeModel = new ShapeModel(0);
    public int alpha = 255;

    public ShapeFillDrawable() {
    }

    public ShapeFillDrawable(ShapeFillDrawable other) {
        this.paint.set(other.paint);
        this.tint = other.tint;
        this.shapeModel = other.shapeModel;
        this.alpha = other.alpha;
        setBounds(other.getBounds());
        setState(other.getState());
    }

    /**
     * Draws only a filled rounded rectangle, with no stroke or shadow as in Material's shape
     * drawable.
     */
    @Override
    public void draw(Canvas canvas) {
        int color = this.tint.getColorForState(getState(), this.tint.getDefaultColor());
        this.paint.setColor(color);
        this.paint.setAlpha(Color.alpha(color) * this.alpha / 255);
        float r = this.shapeModel.cornerSize;
        canvas.drawRoundRect(new RectF(getBounds()), r, r, this.paint);
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return this.tint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return this.tint.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.paint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
