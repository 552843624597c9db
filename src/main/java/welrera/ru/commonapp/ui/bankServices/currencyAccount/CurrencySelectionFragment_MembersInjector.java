package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import M2.a_2;

import navigation.NavigationManager;

import u2.b_2;

/**
 * Only the navigation manager and the presenter provider are injected, and both are plain field
 * writes.
 */
public final class CurrencySelectionFragment_MembersInjector implements b_2<CurrencySelectionFragment> {

    public static void injectErrorHandler(CurrencySelectionFragment instance,
                                          NavigationManager errorHandler) {
        instance.navigationManager = errorHandler;
    }

    public static void injectPresenterProvider(CurrencySelectionFragment instance,
                                               a_2<CurrencySelectionPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
