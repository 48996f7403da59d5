package params;

/**
 * Stand-in for the consent SDK's request parameters.
 */
public final class RequestParams {
    public boolean underAgeOfConsent;

    public RequestParams() {
    }

    public RequestParams(RequestParams other) {
        this.underAgeOfConsent = other.underAgeOfConsent;
    }
}
