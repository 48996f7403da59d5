package p1;

/**
 * Stand-in for the ads SDK's error.
 */
public class AdError {
    public final String message;

    /**
     * Message only; the SDK's AdError also carries a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }
}
