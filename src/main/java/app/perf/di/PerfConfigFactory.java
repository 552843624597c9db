/*
 * Provides the perf config object to Dagger through PerfModule.getPerfConfig, which obtains it
 * from a static call on each use instead of from a field set in the module's constructor.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerfConfigFactory implements Factory<com.google.firebase.perf.config.a_2> {

    private final PerfModule module;

    public PerfConfigFactory(PerfModule module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfModule instance) {
        return new PerfConfigFactory(instance);
    }

    public static com.google.firebase.perf.config.a_2 providePerfConfig(PerfModule instance) {
        // Null from getPerfConfig becomes a NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.getPerfConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return providePerfConfig(module);
    }
}
