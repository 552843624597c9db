/*
 * Sets the two injectable fields of a CurrencySelectionFragment. injectMembers resolves the
 * NavigationManager provider right away and stores the value in navigationManager, then stores the
 * presenter Provider itself in presenterProvider. No presenter is created during injection; the
 * fragment gets one later by calling get(). Each static helper only assigns one field, so it can
 * be called directly with a value.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount;

import javax.inject.Provider;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class CurrencySelectionFragment_MembersInjector implements MembersInjector<CurrencySelectionFragment> {
    private final Provider<NavigationManager> errorHandlerProvider;

    private final Provider<CurrencySelectionPresenter> presenterProviderProvider;

    public CurrencySelectionFragment_MembersInjector(Provider<NavigationManager> errorHandlerProvider, Provider<CurrencySelectionPresenter> presenterProviderProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CurrencySelectionFragment> create(Provider<NavigationManager> errorHandlerProvider, Provider<CurrencySelectionPresenter> presenterProviderProvider) {
        return new CurrencySelectionFragment_MembersInjector(errorHandlerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CurrencySelectionFragment instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        // Stores the Provider object, not its value, which keeps presenter construction out of
        // injection.
        injectPresenterProvider(instance, presenterProviderProvider);
    }


    public static void injectErrorHandler(CurrencySelectionFragment instance,
                                          NavigationManager errorHandler) {
        instance.navigationManager = errorHandler;
    }

    public static void injectPresenterProvider(CurrencySelectionFragment instance,
                                               Provider<CurrencySelectionPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

}
