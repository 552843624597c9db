/*
 * Dagger factory whose get() reads a RetrofitServiceFactory from its provider and passes it to the
 * module on every call, caching nothing.
 */
package app.lorririo;

import app.agent.api.AgentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.RetrofitServiceFactory;

/**
 * Whatever the class name says, this yields an AgentRepository built by the module's
 * createLorriRioRepository().
 */
public final class TrackerFactory implements Factory<AgentRepository> {

    private final LorriRioRepositoryProvider module;
    /**
     * Source of the RetrofitServiceFactory; read once per get().
     */
    private final Provider<RetrofitServiceFactory> provider;

    public TrackerFactory(LorriRioRepositoryProvider module, Provider<RetrofitServiceFactory> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static alternative to the constructor; it wraps the same two references without reading the
     * provider.
     */
    public static TrackerFactory create(LorriRioRepositoryProvider module, Provider<RetrofitServiceFactory> provider) {
        return new TrackerFactory(module, provider);
    }

    public static AgentRepository provideTracker(LorriRioRepositoryProvider module, RetrofitServiceFactory retrofitService) {
        // Static entry for callers already holding a RetrofitServiceFactory; a null from the
        // module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createLorriRioRepository(retrofitService));
    }

    @Override
    public AgentRepository get() {
        return provideTracker(module, provider.get());
    }
}
