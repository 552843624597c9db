/*
 * Gives Dagger the ComponentProvider<SessionFactory> passed last to PerfModule's constructor;
 * since getSessionProvider returns the stored field, every get() returns that one provider, not a
 * SessionFactory it would supply.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import provider.ComponentProvider;

import session.SessionFactory;

public final class SessionProviderFactory implements Factory<ComponentProvider<SessionFactory>> {

    private final PerfModule module;

    public SessionProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionProviderFactory create(PerfModule instance) {
        return new SessionProviderFactory(instance);
    }

    public static ComponentProvider<SessionFactory> provideSessionProvider(PerfModule instance) {
        // The null check reports a missing provider as NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(instance.getSessionProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ComponentProvider<SessionFactory> get() {
        return provideSessionProvider(module);
    }
}
