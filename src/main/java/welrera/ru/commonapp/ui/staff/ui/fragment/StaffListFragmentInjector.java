package welrera.ru.commonapp.ui.staff.ui.fragment;

import welrera.ru.commonapp.logic.AccountState;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Static setters for the fragment's injected fields; each writes a package-visible field directly,
 * so neither field can be made private.
 */
public final class StaffListFragmentInjector implements MembersInjector<StaffListFragment> {
    public static void injectAccountState(StaffListFragment staffListFragment, AccountState accountState2) {
        staffListFragment.accountState = accountState2;
    }

    public static void injectNavigationManager(StaffListFragment staffListFragment, NavigationManager navigationManager2) {
        staffListFragment.navigationManager = navigationManager2;
    }
}
