package i2;

import p1.k_2;

/**
 * Stand-in for the ads SDK's app-open ad load callback: q on failure, r with the loaded ad.
 */
public abstract class a {

    public abstract void q(k_2 error);

    public abstract void r(Object ad);
}
