package shape.drawable;

/**
 * Stand-in for material's drawable state helper.
 */
public final class StateUtil {

    public static boolean isEnabled(int[] state) {
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                return true;
            }
        }
        return false;
    }
}
