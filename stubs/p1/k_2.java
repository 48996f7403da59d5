package p1;

/**
 * Stand-in for the ads SDK's load error.
 */
public final class k_2 extends a {

    public k_2(String b) {
        super(b);
    }
}
