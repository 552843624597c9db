/*
 * Supplies Dagger with the SessionManager that PerfModule obtains from
 * SessionManager.getInstance() on each call; nothing about it is stored in the module or in this
 * factory.
 */
package app.perf.di;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager> {

    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule instance) {
        return new SessionManagerFactory(instance);
    }

    public static SessionManager provideSessionManager(PerfModule instance) {
        // A null from getInstance() would throw NullPointerException here.
        return Preconditions.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
