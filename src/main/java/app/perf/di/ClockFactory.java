/*
 * Exposes the Clock held by PerfModule to Dagger; because PerfModule.getClock returns its stored
 * field, every get() yields the instance passed to PerfModule's constructor.
 */
package app.perf.di;

import clock.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Clock> {

    private final PerfModule module;

    public ClockFactory(PerfModule module) {
        this.module = module;
    }

    public static ClockFactory create(PerfModule instance) {
        return new ClockFactory(instance);
    }

    public static Clock provideClock(PerfModule instance) {
        // A null stored clock surfaces here as NullPointerException.
        return Preconditions.checkNotNull(instance.getClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Clock get() {
        return provideClock(module);
    }
}
