package u1;

/**
 * Stand-in for the ads SDK's initialisation listener type.
 */
public interface OnInitializationCompleteListener {
}
