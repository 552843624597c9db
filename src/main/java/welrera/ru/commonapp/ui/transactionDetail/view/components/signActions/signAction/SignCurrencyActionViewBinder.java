/*
 * Dagger members injector for SignCurrencyActionView that sets three fields: accountContext,
 * navigationManager and presenterProvider. injectMembers resolves the account state and the
 * navigation manager from their providers at injection time. It passes the presenter provider
 * through unresolved, so the view obtains its presenter later. Each of the three static methods
 * sets one field and can be used alone.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction;

import navigation.NavigationManager;
import welrera.ru.commonapp.logic.AccountState;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignCurrencyActionViewBinder implements MembersInjector<SignCurrencyActionView> {
    private final Provider<AccountState> accountContextProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<SignActionPresenter> providerProvider;

    public SignCurrencyActionViewBinder(Provider<AccountState> accountContextProvider, Provider<NavigationManager> navigationManagerProvider, Provider<SignActionPresenter> providerProvider) {
        this.accountContextProvider = accountContextProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<SignCurrencyActionView> create(Provider<AccountState> accountContextProvider, Provider<NavigationManager> navigationManagerProvider, Provider<SignActionPresenter> providerProvider) {
        return new SignCurrencyActionViewBinder(accountContextProvider, navigationManagerProvider, providerProvider);
    }

    @Override
    public void injectMembers(SignCurrencyActionView instance) {
        // None of the three calls reads another field, so their order does not affect the result.
        injectCurrencyService(instance, accountContextProvider.get());
        injectLogger(instance, navigationManagerProvider.get());
        injectPresenter(instance, providerProvider);
    }

    public static void injectCurrencyService(SignCurrencyActionView view, AccountState accountContext) {
        view.accountContext = accountContext;
    }

    public static void injectLogger(SignCurrencyActionView view, NavigationManager navigationManager) {
        view.navigationManager = navigationManager;
    }

    /**
     * Stores the provider reference; whether repeated get() calls return one presenter or new ones
     * depends on the provider's binding.
     */
    public static void injectPresenter(SignCurrencyActionView view, Provider<SignActionPresenter> provider) {
        view.presenterProvider = provider;
    }
}
