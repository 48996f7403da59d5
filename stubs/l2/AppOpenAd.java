package l2;

/**
 * Stand-in for the ads SDK's app-open ad.
 */
public abstract class AppOpenAd {
}
