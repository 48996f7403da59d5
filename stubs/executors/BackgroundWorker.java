package executors;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import app.executor.HandlerExecutor;

/**
 * Stand-in for the consent SDK's worker: its executor runs tasks on a thread of its own.
 */
public final class BackgroundWorker {
    public final Executor executor;

    public BackgroundWorker() {
        HandlerThread thread = new HandlerThread("consent");
        thread.start();
        this.executor = new HandlerExecutor(1, new Handler(thread.getLooper()));
    }
}
