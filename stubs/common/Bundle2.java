package common;

import android.os.Handler;

import app.bundle.Footer;
import app.bundle.Header;

/**
 * Stand-in for the consent SDK's bundle of the main thread's parts; handler runs its tasks.
 */
public final class Bundle2 {
    public final Header header;
    public final Handler handler;
    public final Footer footer;

    public Bundle2(Header header, Handler handler, Footer footer) {
        this.header = header;
        this.handler = handler;
        this.footer = footer;
    }
}
