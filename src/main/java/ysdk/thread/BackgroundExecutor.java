package ysdk.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor of the YSDK part (float-menu icon downloads).
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
