package l2;

/**
 * Stand-in for the ads SDK's switch: off unless set. d sends loads to the background executor
 * together with the switch in v1.m_2.
 */
public final class t_2 {
    public static final t_2 d = new t_2();
    public volatile boolean value;

    /** The switch's own value. */
    public Object c() {
        return this.value;
    }

    /** The switch's value in the given settings, or its own value when they do not set it. */
    public Object a(k_2 settings) {
        return settings.values.getOrDefault(this, this.value);
    }
}
