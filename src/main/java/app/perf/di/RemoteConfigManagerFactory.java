/*
 * Hands Dagger the RemoteConfigManager that PerfModule fetches with
 * RemoteConfigManager.getInstance(); the module stores no manager, so each get() repeats that
 * static lookup.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {

    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule instance) {
        return new RemoteConfigManagerFactory(instance);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule instance) {
        // Rejects a null manager with NullPointerException before Dagger can inject it.
        return Preconditions.checkNotNull(instance.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
