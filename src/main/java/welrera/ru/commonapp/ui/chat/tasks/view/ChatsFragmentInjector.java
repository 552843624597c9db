/*
 * Fills five fields of a ChatsFragment: injectMembers asks each of the five providers once, in
 * declaration order, and hands each value to a static setter that writes one field directly. The
 * setter names differ from the types they take, so match them by field: setDispatcher writes
 * chatManager, setStore writes baseData and setRouter writes analytics. create forwards to the
 * constructor with the same parameter order.
 */
package welrera.ru.commonapp.ui.chat.tasks.view;

import androidx.lifecycle.ViewModelProvider;

import app.tasks.TasksAdapter;

import dagger.MembersInjector;

import welrera.ru.commonapp.app.UserSettings;

import welrera.ru.commonapp.logic.AccountState;

import navigation.NavigationManager;
import javax.inject.Provider;

public final class ChatsFragmentInjector implements MembersInjector<ChatsFragment> {
    /**
     * Supplies the AccountState that ends up in chatManager.
     */
    private final Provider<AccountState> chatManagerProvider;

    /**
     * Supplies the UserSettings for baseData.
     */
    private final Provider<UserSettings> baseDataProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Supplies a TasksAdapter, stored in the field named analytics.
     */
    private final Provider<TasksAdapter> analyticsProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ChatsFragmentInjector(Provider<AccountState> chatManagerProvider, Provider<UserSettings> baseDataProvider, Provider<NavigationManager> navigationManagerProvider, Provider<TasksAdapter> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.chatManagerProvider = chatManagerProvider;
        this.baseDataProvider = baseDataProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ChatsFragment> create(Provider<AccountState> chatManagerProvider, Provider<UserSettings> baseDataProvider, Provider<NavigationManager> navigationManagerProvider, Provider<TasksAdapter> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ChatsFragmentInjector(chatManagerProvider, baseDataProvider, navigationManagerProvider, analyticsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ChatsFragment instance) {
        // If a provider throws partway through, the fields after it keep whatever they held
        // before.
        setDispatcher(instance, chatManagerProvider.get());
        setStore(instance, baseDataProvider.get());
        setNavigator(instance, navigationManagerProvider.get());
        setRouter(instance, analyticsProvider.get());
        // The view model factory comes last, so it is set only when all four earlier providers
        // succeed.
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void setDispatcher(ChatsFragment instance, AccountState chatManager) {
        instance.chatManager = chatManager;
    }

    public static void setStore(ChatsFragment instance, UserSettings baseData) {
        instance.baseData = baseData;
    }

    public static void setNavigator(ChatsFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    /**
     * Takes a TasksAdapter and writes it into analytics; it can also be called alone, without the
     * injector.
     */
    public static void setRouter(ChatsFragment instance, TasksAdapter analytics) {
        instance.analytics = analytics;
    }

    public static void setViewModelFactory(ChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
