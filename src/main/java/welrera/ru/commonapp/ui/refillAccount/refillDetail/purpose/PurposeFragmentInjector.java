/*
 * Supplies PurposeFragment with a NavigationManager and an AccountState by field injection. Each
 * injectMembers call resolves both providers, navigation first. It then passes the values to
 * static setters that assign the fields directly.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose;

import welrera.ru.commonapp.logic.AccountState;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Field injection for PurposeFragment. injectRouter sets navigationManager, and
 * injectBusinessLogic sets mAccountContext.
 */
public final class PurposeFragmentInjector implements MembersInjector<PurposeFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Kept as a provider, so the AccountState used depends on the provider's scoping at each
     * injection, not on when the injector was created.
     */
    private final Provider<AccountState> accountContextProvider;

    public PurposeFragmentInjector(Provider<NavigationManager> navigationManagerProvider, Provider<AccountState> accountContextProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.accountContextProvider = accountContextProvider;
    }

    public static MembersInjector<PurposeFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<AccountState> accountContextProvider) {
        return new PurposeFragmentInjector(navigationManagerProvider, accountContextProvider);
    }

    @Override
    public void injectMembers(PurposeFragment instance) {
        injectRouter(instance, navigationManagerProvider.get());
        injectBusinessLogic(instance, accountContextProvider.get());
    }


    /**
     * Direct assignment requires the fragment's fields to stay non-private and in this package.
     */
    public static void injectRouter(PurposeFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectBusinessLogic(PurposeFragment instance, AccountState accountContext) {
        instance.mAccountContext = accountContext;
    }
}
