/*
 * Gives Dagger the FirebaseApp that PerfModule was constructed with; getApp returns that stored
 * field, so all calls to get() return one instance.
 */
package app.perf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.firebase.FirebaseApp;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {

    private final PerfModule module;

    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfModule instance) {
        return new FirebaseAppFactory(instance);
    }

    public static FirebaseApp provideFirebaseApp(PerfModule instance) {
        // The @NonNull on PerfModule's constructor is not checked at runtime, so a null app is
        // caught only here, as NullPointerException.
        return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseApp get() {
        return provideFirebaseApp(module);
    }
}
