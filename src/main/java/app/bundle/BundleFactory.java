/*
 * Builds a new Bundle2 on each get() call from three sources, reading the second through its
 * Loader type.
 */
package app.bundle;

import common.Bundle2;

public final class BundleFactory implements Provider {
    public final Source firstSource;
    public final Source secondSource;
    public final Source thirdSource;

    public BundleFactory(Source firstSource, Loader secondSource, Source thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    @Override
    public final Bundle2 get() {
        // Arguments run left to right, so the sources are read first, second, third; a value of
        // another type throws ClassCastException here.
        return new Bundle2((Header) this.firstSource.get(), ((Loader) this.secondSource).get(), (Footer) this.thirdSource.get());
    }
}
