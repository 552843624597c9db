/*
 * Dagger members injector that fills five fields of a FilteredTransactionsFragment. injectMembers
 * resolves the CommandListener, IntentHelper and NavigationManager providers to instances at once.
 * It hands the two presenter providers over unresolved, so no presenter is built during injection;
 * the fragment gets one only when it calls get on badgePresenterProvider or presenterProvider.
 * Each static inject method assigns just one field, so it can also be called on its own.
 */
package welrera.ru.commonapp.ui.transactionsFilter;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.dispatch.IntentHelper;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class FilteredTransactionsFragment_MembersInjector implements MembersInjector<FilteredTransactionsFragment> {
    private final Provider<CommandListener> commandListenerProvider;

    /**
     * This provider is stored in the fragment as a Provider and is never resolved to an instance
     * here.
     */
    private final Provider<BadgeFilteredTransactionsPresenter> presenterProviderProvider;

    private final Provider<IntentHelper> intentHelperProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Like presenterProviderProvider, it is passed to the fragment unresolved; injectPresenter
     * stores it in the fragment's presenterProvider field.
     */
    private final Provider<FilteredTransactionsPresenter> injectPresenterProvider;

    public FilteredTransactionsFragment_MembersInjector(Provider<CommandListener> commandListenerProvider, Provider<BadgeFilteredTransactionsPresenter> presenterProviderProvider, Provider<IntentHelper> intentHelperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<FilteredTransactionsPresenter> injectPresenterProvider) {
        this.commandListenerProvider = commandListenerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.intentHelperProvider = intentHelperProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.injectPresenterProvider = injectPresenterProvider;
    }

    public static MembersInjector<FilteredTransactionsFragment> create(Provider<CommandListener> commandListenerProvider, Provider<BadgeFilteredTransactionsPresenter> presenterProviderProvider, Provider<IntentHelper> intentHelperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<FilteredTransactionsPresenter> injectPresenterProvider) {
        return new FilteredTransactionsFragment_MembersInjector(commandListenerProvider, presenterProviderProvider, intentHelperProvider, navigationManagerProvider, injectPresenterProvider);
    }

    @Override
    public void injectMembers(FilteredTransactionsFragment instance) {
        // No assignment here depends on another, so their order does not matter. Each of the three
        // non-presenter providers is read once per call, and the two presenter providers are not
        // read at all.
        injectAnalyticsTracker(instance, commandListenerProvider.get());
        injectBadgePresenter(instance, presenterProviderProvider);
        injectStringProvider(instance, intentHelperProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectPresenter(instance, injectPresenterProvider);
    }


    public static void injectAnalyticsTracker(FilteredTransactionsFragment filteredTransactionsFragment, CommandListener commandListener) {
        filteredTransactionsFragment.analyticsTracker = commandListener;
    }

    /**
     * Assigns the provider object itself, so every later get call in the fragment goes back to the
     * same Dagger binding.
     */
    public static void injectBadgePresenter(FilteredTransactionsFragment filteredTransactionsFragment, Provider<BadgeFilteredTransactionsPresenter> presenterProvider) {
        filteredTransactionsFragment.badgePresenterProvider = presenterProvider;
    }

    /**
     * The IntentHelper goes into the field named stringProvider; the method name follows the
     * field, not the type.
     */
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
