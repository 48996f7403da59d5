/*
 * Each call returns a new VibrationEffect from a static method, so callers keep no instance and
 * share no state.
 */
package haptics;

import android.os.VibrationEffect;

/**
 * Builds the north vibration for API 26 and up.
 */
public final class VibrationHelper {

    /**
     * A 100 ms pulse at the default amplitude, the same length as the pre-O fallback.
     */
    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
