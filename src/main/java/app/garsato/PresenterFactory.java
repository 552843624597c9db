package app.garsato;

import inject.PresenterProvider;
import app.network.RetrofitServiceFactory;

import v2.d;
import v2.h_2;

/**
 * Supplies a GarsaToRepository built from a RetrofitServiceFactory. The field named
 * presenterProvider holds the repository factory itself.
 */
public final class PresenterFactory
        implements d<GarsaToRepository> {
    private final GarsaToRepositoryFactory presenterProvider;

    private final PresenterProvider<RetrofitServiceFactory> dataProvider;

    public PresenterFactory(
             GarsaToRepositoryFactory presenterProvider,
             PresenterProvider<RetrofitServiceFactory> dataProvider) {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
    }

    public static PresenterFactory create(GarsaToRepositoryFactory presenterProvider_, PresenterProvider<RetrofitServiceFactory> dataProvider) {
        return new PresenterFactory(presenterProvider_, dataProvider);
    }

    /**
     * Static so callers with a concrete RetrofitServiceFactory can skip the provider; the result
     * passes through h_2.e.
     */
    public static GarsaToRepository providePresenter(GarsaToRepositoryFactory instance, RetrofitServiceFactory data) {
        return h_2.e(instance.createRepository(data));
    }

    @Override
    public GarsaToRepository get() {
        // dataProvider.get() is called on every get(); nothing is cached here.
        return providePresenter(presenterProvider, dataProvider.get());
    }
}
