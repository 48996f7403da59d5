package k2;

import p1.a;

/**
 * Stand-in for the ads SDK's full-screen content callback: f dismissed, g failed to show,
 * h shown.
 */
public abstract class g_2 {

    public g_2(int kind) {
    }

    public abstract void f();

    public abstract void g(a error);

    public abstract void h();
}
