package v1;

import l2.AdsSwitch;

/**
 * Stand-in for the ads SDK's switch group.
 */
public final class AdsSwitches {
    public static final AdsSwitches instance = new AdsSwitches();
    public final AdsSwitch appOpenBackgroundLoading = new AdsSwitch();
}
