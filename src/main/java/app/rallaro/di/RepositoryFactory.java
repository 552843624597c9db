package app.rallaro.di;

import welrera.ru.payments.telephone_payments.model.api.IRallaRoApi;

import payments.telephone.RallaRoRepository;

/**
 * Each get() reads the API from its provider and calls provideRallaRoRepository again.
 * The component wraps this factory in v2.c.b.
 */
public final class RepositoryFactory implements v2.d<RallaRoRepository> {
    private final RallaRoModule module;

    private final M2.a_2<IRallaRoApi> provider;

    public RepositoryFactory(RallaRoModule module,
                             M2.a_2<IRallaRoApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryFactory create(RallaRoModule module,
                                           M2.a_2<IRallaRoApi> provider) {
        return new RepositoryFactory(module, provider);
    }

    /**
     * Static form for callers that already hold an IRallaRoApi and need no factory
     * instance.
     */
    public static RallaRoRepository provide(RallaRoModule instance,
                                                      IRallaRoApi api) {
        return v2.h_2.e(instance.provideRallaRoRepository(api));
    }

    @Override
    public RallaRoRepository get() {
        return provide(module, provider.get());
    }
}
