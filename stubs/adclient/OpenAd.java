package adclient;

import l2.AppOpenAd;

/**
 * Stand-in for the ads SDK's loaded app-open ad: its callback holder and the service that shows it.
 */
public final class OpenAd extends AppOpenAd {
    public final ContentCallbackHolder callbackHolder = new ContentCallbackHolder();
    public final AdServiceProxy service = new AdServiceProxy();
}
