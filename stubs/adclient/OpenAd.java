package adclient;

import l2.f_2;

/**
 * Stand-in for the ads SDK's loaded app-open ad: its callback holder and the service that shows it.
 */
public final class OpenAd extends f_2 {
    public final ContentCallbackHolder callbackHolder = new ContentCallbackHolder();
    public final AdServiceProxy service = new AdServiceProxy();
}
