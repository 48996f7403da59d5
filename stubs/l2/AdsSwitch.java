package l2;

/**
 * Stand-in for the ads SDK's switch: off unless set. backgroundLoading sends loads to the
 * background executor together with the switch in v1.AdsSwitches.
 */
public final class AdsSwitch {
    public static final AdsSwitch backgroundLoading = new AdsSwitch();
    public volatile boolean value;

    /** The switch's own value. */
    public Object get() {
        return this.value;
    }

    /** The switch's value in the given settings, or its own value when they do not set it. */
    public Object get(AdsSettings settings) {
        return settings.values.getOrDefault(this, this.value);
    }
}
