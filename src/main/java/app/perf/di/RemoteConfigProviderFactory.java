/*
 * Exposes to Dagger the ComponentProvider that was the third argument of PerfModule's constructor;
 * getRemoteConfigProvider returns that stored field, so every get() yields the same provider
 * object rather than anything it supplies.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.ComponentProvider;

public final class RemoteConfigProviderFactory implements Factory<ComponentProvider<com.google.firebase.remoteconfig.c>> {

    private final PerfModule module;

    public RemoteConfigProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfModule instance) {
        return new RemoteConfigProviderFactory(instance);
    }

    public static ComponentProvider<com.google.firebase.remoteconfig.c> provideRemoteConfigProvider(PerfModule instance) {
        // A null stored provider fails here with NullPointerException.
        return Preconditions.checkNotNull(instance.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ComponentProvider<com.google.firebase.remoteconfig.c> get() {
        return provideRemoteConfigProvider(module);
    }
}
