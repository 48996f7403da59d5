package v1;

import l2.t_2;

/**
 * Stand-in for the ads SDK's switch group; c is the background loading switch.
 */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final t_2 c = new t_2();
}
