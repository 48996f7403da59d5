package p1;

/**
 * Stand-in for the ads SDK's error; b is its message.
 */
public class a {
    public final String b;

    public a(String b) {
        this.b = b;
    }
}
