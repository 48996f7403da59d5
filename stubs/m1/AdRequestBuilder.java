package m1;

/**
 * Stand-in for the ads SDK's ad request builder.
 */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
