// Stand-in for the liquid union SDK's com.liquid.union.sdk.utils.ExecutorServiceFactory (not
// served): one cached thread pool per index.
package com.liquid.union.sdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pools of the SDK.
 */
public class ExecutorServiceFactory {
    private static final Map<Integer, ExecutorService> POOLS = new ConcurrentHashMap<>();

    public static ExecutorService getThreadPool(int index) {
        return POOLS.computeIfAbsent(index, i -> Executors.newCachedThreadPool());
    }
}
