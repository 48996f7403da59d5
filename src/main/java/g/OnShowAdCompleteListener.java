package g;

/**
 * Listener for an app-open ad that has finished showing.
 */
public interface OnShowAdCompleteListener {
}
