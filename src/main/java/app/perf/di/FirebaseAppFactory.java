package app.perf.di;

import di.Factory;
import di.Preconditions;

public final class FirebaseAppFactory implements Factory<com.google.firebase.f_2> {

    private final PerfModule module;

    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfModule instance) {
        return new FirebaseAppFactory(instance);
    }

    /**
     * Rejects null; the app is set once in the constructor, so every call returns the same object.
     */
    public static com.google.firebase.f_2 provideFirebaseApp(PerfModule instance) {
        return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.f_2 get() {
        return provideFirebaseApp(module);
    }
}
