/*
 * Hands out the current ExecutorFactory, which starts as a built-in factory that produces
 * single-thread pools whose one thread exits after a minute idle.
 */
package executors;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Центральная фабрика, возвращающая набор executor'ов для различных режимов обработки
 */
public class ExecutorProvider {

    private final static ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile, so a read on any thread sees the most recent write to this field.
     */
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        @Override
        public @NonNull
        ExecutorService create(ThreadFactory threadFactory, PowerMode powerMode) {
            // Passes a capacity of 1, so each executor runs its tasks one at a time in submission
            // order.
            return createExecutor(1, threadFactory, powerMode);
        }

        @SuppressLint("ThreadPoolCreation")
        public @NonNull
        ExecutorService createExecutor(int initialCapacity, ThreadFactory threadFactory,
                                       PowerMode mode) {
            // Core and maximum size are equal and the queue is unbounded, so extra tasks wait in
            // the queue instead of adding threads; allowCoreThreadTimeOut lets even the core
            // thread end after 60 seconds idle.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(initialCapacity, initialCapacity, 60L, TimeUnit.SECONDS,
                                                                 new LinkedBlockingQueue<Runnable>(), threadFactory);
            //noinspection ConstantConditions
            executor.allowCoreThreadTimeOut(true);
            // The unconfigurable wrapper stops callers from casting back to ThreadPoolExecutor to
            // resize the pool.
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
