package p1;

import m1.AdRequestBuilder;

/**
 * Stand-in for the ads SDK's ad request; builder is the built request the loaders take.
 */
public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
