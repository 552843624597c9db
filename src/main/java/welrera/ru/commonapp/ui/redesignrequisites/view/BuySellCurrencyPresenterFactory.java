/*
 * Builds a BuySellCurrencyPresenter for Dagger by asking BuySellCurrencyModule, using an
 * ApiRepository taken from its provider. get() resolves the repository on each call and delegates
 * to the static providePresenter. That method can also be used without a factory instance.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view;

import javax.inject.Provider;

import app.network2.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuySellCurrencyPresenterFactory implements Factory<BuySellCurrencyPresenter> {
    private final BuySellCurrencyModule module;
    private final Provider<ApiRepository> repositoryProvider;

    public BuySellCurrencyPresenterFactory(BuySellCurrencyModule module, Provider<ApiRepository> repositoryProvider){
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static BuySellCurrencyPresenterFactory create(BuySellCurrencyModule module, Provider<ApiRepository> repositoryProvider) {
        return new BuySellCurrencyPresenterFactory(module, repositoryProvider);
    }

    public static BuySellCurrencyPresenter providePresenter(BuySellCurrencyModule module, ApiRepository repository) {
        // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
        // null presenter.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(repository));
    }

    @Override
    public BuySellCurrencyPresenter get() {
        return providePresenter(this.module, this.repositoryProvider.get());
    }
}
