/*
 * Posts each submitted Runnable to an Android Handler, where kind picks how that Handler is
 * reached from target.
 */
package app.executor;

import android.os.Handler;

import common.Bundle2;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * No type check happens here, so a mismatch between kind and target shows up only in execute.
     */
    public HandlerExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                // Kind 0 wraps a Bundle2 that holds the Handler.
                ((Bundle2) target).handler.post(runnable);
                return;
            // Every kind other than 0 treats target itself as the Handler.
            default:
                ((Handler) target).post(runnable);
                return;
        }
    }
}
