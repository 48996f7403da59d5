package p1;

/**
 * Stand-in for the ads SDK's load error.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
