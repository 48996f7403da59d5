package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Stand-in for androidx's tintable drawable interface.
 */
public interface TintAware {
    void setTint(int tint);

    void setTintList(ColorStateList tint);

    void setTintMode(PorterDuff.Mode mode);
}
