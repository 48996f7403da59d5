package l2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's background executor.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
