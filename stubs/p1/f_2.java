package p1;

/**
 * Stand-in for the ads SDK's ad request; a is the built request the loaders take.
 */
public final class f_2 {
    public final m1.f_2 a;

    public f_2(m1.f_2 builder) {
        this.a = builder;
    }
}
