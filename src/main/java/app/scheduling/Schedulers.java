package app.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Shared scheduler instances. Computation, IO, new-thread and single are built lazily through
 * holder classes. The trampoline is taken when Schedulers loads.
 */
public final class Schedulers {

    /**
     * Each supplier reads a holder class, so its scheduler object is built the first time that
     * supplier's call() runs.
     */
    static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleSupplier());

    static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());

    static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoSupplier());

    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Returns a default, shared {@link Scheduler} instance for computation-bound work.
     *
     * @return a {@link Scheduler} meant for computation-bound work
     * @see #fromExecutor(Executor)
     */
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    /**
     * Converts an {@link Executor} into a new {@link Scheduler} instance.
     * @param executor the executor to wrap
     * @return the new {@link Scheduler} wrapper
     * @see #computation()
     */
    public static Scheduler fromExecutor(Executor executor) {
        // Creates a new wrapper on every call and shares or caches nothing. Two calls with one
        // executor give two distinct schedulers.
        return new ExecutorScheduler(executor, false);
    }

    /**
     * Returns a default, shared {@link Scheduler} instance intended for IO-bound work.
     *
     * @return a {@link Scheduler} meant for IO-bound work
     * @see #computation()
     * @see #fromExecutor(Executor)
     */
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    /**
     * Returns a default, shared, new-thread-based {@link Scheduler} instance.
     *
     * @return a {@link Scheduler} that creates a new {@link Thread} for each unit of work
     * @see #computation()
     * @see #io()
     * @see #fromExecutor(Executor)
     */
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    /**
     * Returns a default, shared, single-thread-backed {@link Scheduler} instance.
     * <p>
     * You can use this scheduler when you want to schedule sequential work on a dedicated thread.
     *
     * @return a {@link Scheduler} that queues work on a single thread
     * @see #computation()
     * @see #io()
     * @see #fromExecutor(Executor)
     */
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    /**
     * A {@link Scheduler} that executes work immediately on the current thread.
     *
     * @return the shared trampoline {@link Scheduler}
     */
    public static Scheduler trampoline() {
        // Returned as is, without the RxJavaPlugins call that the other accessors route through.
        return trampolineScheduler;
    }

    /**
     * Holder idiom: Java initializes this class once, thread-safely, on first access to scheduler.
     * That access happens only inside IoSupplier.call().
     */
    static final class IoHolder {
        static final Scheduler scheduler = new IoScheduler();
    }

    /**
     * Same holder idiom; first touched from NewThreadSupplier.call().
     */
    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    /**
     * Same holder idiom; first touched from ComputationSupplier.call().
     */
    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    /**
     * Same holder idiom; first touched from SingleSupplier.call().
     */
    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    /**
     * Returns the same holder instance on every call, so repeated calls are harmless.
     */
    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }
}
