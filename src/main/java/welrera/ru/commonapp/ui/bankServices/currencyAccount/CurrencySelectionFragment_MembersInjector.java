package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Only the navigation manager and the presenter provider are injected, and both are plain field
 * writes.
 */
public final class CurrencySelectionFragment_MembersInjector implements MembersInjector<CurrencySelectionFragment> {

    public static void injectErrorHandler(CurrencySelectionFragment instance,
                                          NavigationManager errorHandler) {
        instance.navigationManager = errorHandler;
    }

    public static void injectPresenterProvider(CurrencySelectionFragment instance,
                                               Provider<CurrencySelectionPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
