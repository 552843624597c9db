package welrera.ru.commonapp.ui.transactionsFilter;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class FilteredTransactionsFragment_MembersInjector implements MembersInjector<FilteredTransactionsFragment> {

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
    public static void injectBadgePresenter(FilteredTransactionsFragment filteredTransactionsFragment, Provider<BadgeFilteredTransactionsPresenter> presenterProvider) {
        filteredTransactionsFragment.badgePresenterProvider = presenterProvider;
    }

    public static void injectStringProvider(FilteredTransactionsFragment filteredTransactionsFragment, IntentHelper intentHelper) {
        filteredTransactionsFragment.stringProvider = intentHelper;
    }

    public static void injectNavigationManager(FilteredTransactionsFragment filteredTransactionsFragment, NavigationManager navigationManager) {
        filteredTransactionsFragment.navigationManager = navigationManager;
    }

    public static void injectPresenter(FilteredTransactionsFragment filteredTransactionsFragment, Provider<FilteredTransactionsPresenter> presenterProvider) {
        filteredTransactionsFragment.presenterProvider = presenterProvider;
    }
}
