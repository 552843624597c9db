package app.rallaro.di;

import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi;

import payments.telephone.RallaRoRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() reads the API from its provider and calls provideRallaRoRepository again.
 * The component wraps this factory in DoubleCheck.provider.
 */
public final class RepositoryFactory implements Factory<RallaRoRepository> {
    private final RallaRoModule module;

    private final Provider<IRallaRoApi> provider;

    public RepositoryFactory(RallaRoModule module,
                             Provider<IRallaRoApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryFactory create(RallaRoModule module,
                                           Provider<IRallaRoApi> provider) {
        return new RepositoryFactory(module, provider);
    }

    /**
     * Static form for callers that already hold an IRallaRoApi and need no factory
     * instance.
     */
    public static RallaRoRepository provide(RallaRoModule instance,
                                                      IRallaRoApi api) {
        return Preconditions.checkNotNullFromProvides(instance.provideRallaRoRepository(api));
    }

    @Override
    public RallaRoRepository get() {
        return provide(module, provider.get());
    }
}
