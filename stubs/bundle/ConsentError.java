package bundle;

/**
 * Stand-in for the consent SDK's error.
 */
public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    /** The error as the failure listener takes it. */
    public String toFormError() {
        return "Consent error " + this.code + ": " + this.message;
    }
}
