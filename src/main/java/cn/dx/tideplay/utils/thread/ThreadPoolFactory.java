/*
 * Creates one fixed-size ExecutorService when the class loads and hands every caller that same
 * pool. On a 4-core device the pool has 5 threads.
 */
package cn.dx.tideplay.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {

    /**
     * 通用线程池，线程数为 CPU 核数 + 1；线程在首次提交任务时才创建
     */
    private static final ExecutorService COMMON_THREAD_POOL =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);

    public static ExecutorService getCommonThreadPool() {
        return COMMON_THREAD_POOL;
    }
}
