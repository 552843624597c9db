/*
 * Gives a StaffListFragment an AccountState and a NavigationManager from two Dagger providers.
 * injectMembers reads each provider once per call, AccountState first, and passes each value to a
 * static setter. The setters only assign fields, so each can also set one field by hand.
 */
package welrera.ru.commonapp.ui.staff.ui.fragment;

import welrera.ru.commonapp.logic.AccountState;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StaffListFragmentInjector implements MembersInjector<StaffListFragment> {
    private final Provider<AccountState> accountState2Provider;

    private final Provider<NavigationManager> navigationManager2Provider;

    public StaffListFragmentInjector(Provider<AccountState> accountState2Provider, Provider<NavigationManager> navigationManager2Provider) {
        this.accountState2Provider = accountState2Provider;
        this.navigationManager2Provider = navigationManager2Provider;
    }

    public static MembersInjector<StaffListFragment> create(Provider<AccountState> accountState2Provider, Provider<NavigationManager> navigationManager2Provider) {
        return new StaffListFragmentInjector(accountState2Provider, navigationManager2Provider);
    }

    @Override
    public void injectMembers(StaffListFragment instance) {
        // A fresh get() for every injected fragment; whether fragments share one AccountState
        // depends on the provider's binding.
        injectAccountState(instance, accountState2Provider.get());
        injectNavigationManager(instance, navigationManager2Provider.get());
    }

    /**
     * The AccountState is stored in the fragment field named accountContext, not accountState.
     */
    public static void injectAccountState(StaffListFragment staffListFragment, AccountState accountState2) {
        staffListFragment.accountContext = accountState2;
    }

    public static void injectNavigationManager(StaffListFragment staffListFragment, NavigationManager navigationManager2) {
        staffListFragment.navigationManager = navigationManager2;
    }
}
