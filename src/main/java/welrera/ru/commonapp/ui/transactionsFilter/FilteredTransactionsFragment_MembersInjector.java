package welrera.ru.commonapp.ui.transactionsFilter;

import M2.a_2;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import di.NavigationManager;

import u2.b_2;

public final class FilteredTransactionsFragment_MembersInjector implements b_2<FilteredTransactionsFragment> {

    /**
     * Each inject method writes straight into a fragment field, so these fields must stay visible
     * and assignable from this package.
     */
    public static void injectAnalyticsTracker(FilteredTransactionsFragment filteredTransactionsFragment, CommandListener commandListener) {
        filteredTransactionsFragment.analyticsTracker = commandListener;
    }

    /**
     * The provider itself is stored, not a presenter, so the fragment decides when a presenter is
     * obtained.
     */
    public static void injectBadgePresenter(FilteredTransactionsFragment filteredTransactionsFragment, a_2<BadgeFilteredTransactionsPresenter> presenterProvider) {
        filteredTransactionsFragment.badgePresenterProvider = presenterProvider;
    }

    public static void injectStringProvider(FilteredTransactionsFragment filteredTransactionsFragment, IntentHelper intentHelper) {
        filteredTransactionsFragment.stringProvider = intentHelper;
    }

    public static void injectNavigationManager(FilteredTransactionsFragment filteredTransactionsFragment, NavigationManager navigationManager) {
        filteredTransactionsFragment.navigationManager = navigationManager;
    }

    public static void injectPresenter(FilteredTransactionsFragment filteredTransactionsFragment, a_2<FilteredTransactionsPresenter> presenterProvider) {
        filteredTransactionsFragment.presenterProvider = presenterProvider;
    }
}
