package app.garsato;

import javax.inject.Provider;
import app.network.RetrofitServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GarsaToRepository built from a RetrofitServiceFactory. The field named
 * presenterProvider holds the repository factory itself.
 */
public final class PresenterFactory
        implements Factory<GarsaToRepository> {
    private final GarsaToRepositoryFactory presenterProvider;

    private final Provider<RetrofitServiceFactory> dataProvider;

    public PresenterFactory(
             GarsaToRepositoryFactory presenterProvider,
             Provider<RetrofitServiceFactory> dataProvider) {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
    }

    public static PresenterFactory create(GarsaToRepositoryFactory presenterProvider_, Provider<RetrofitServiceFactory> dataProvider) {
        return new PresenterFactory(presenterProvider_, dataProvider);
    }

    /**
     * Static so callers with a concrete RetrofitServiceFactory can skip the provider; the result
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static GarsaToRepository providePresenter(GarsaToRepositoryFactory instance, RetrofitServiceFactory data) {
        return Preconditions.checkNotNullFromProvides(instance.createRepository(data));
    }

    @Override
    public GarsaToRepository get() {
        // dataProvider.get() is called on every get(); nothing is cached here.
        return providePresenter(presenterProvider, dataProvider.get());
    }
}
