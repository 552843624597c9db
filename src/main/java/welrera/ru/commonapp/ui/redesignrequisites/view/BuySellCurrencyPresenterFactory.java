package welrera.ru.commonapp.ui.redesignrequisites.view;

import M2.a_2;

import app.network2.ApiRepository;

import v2.d;
import v2.h_2;

/**
 * Each get() takes a fresh repository from its provider and asks the module to build the
 * presenter. This factory keeps no presenter between calls.
 */
public final class BuySellCurrencyPresenterFactory implements d<BuySellCurrencyPresenter> {
    private final MainActivityView module;
    private final a_2<ApiRepository> repositoryProvider;

    public BuySellCurrencyPresenterFactory(MainActivityView module, a_2<ApiRepository> repositoryProvider){
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static BuySellCurrencyPresenterFactory create(MainActivityView module, a_2<ApiRepository> repositoryProvider) {
        return new BuySellCurrencyPresenterFactory(module, repositoryProvider);
    }

    /**
     * The module owns presenter construction; this method only hands it the repository.
     */
    public static BuySellCurrencyPresenter providePresenter(MainActivityView module, ApiRepository repository) {
        return h_2.e(module.provideBuySellCurrencyPresenter(repository));
    }

    @Override
    public BuySellCurrencyPresenter get() {
        return providePresenter(this.module, this.repositoryProvider.get());
    }
}
