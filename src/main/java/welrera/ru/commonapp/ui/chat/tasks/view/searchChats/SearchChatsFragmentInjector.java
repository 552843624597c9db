/*
 * Assigns the NavigationManager, TasksAdapter and ViewModelProvider.Factory fields of a
 * SearchChatsFragment. Providers for all three are captured by the constructor. injectMembers
 * resolves each provider once and passes the value to a matching static setter that writes the
 * field. The setters take plain values, so one field can be set without a provider.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.searchChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchChatsFragmentInjector implements MembersInjector<SearchChatsFragment> {
    private final Provider<NavigationManager> primaryDependencyProvider;

    private final Provider<TasksAdapter> eventSourceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SearchChatsFragmentInjector(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.primaryDependencyProvider = primaryDependencyProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns a new injector behind the MembersInjector interface.
     */
    public static MembersInjector<SearchChatsFragment> create(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SearchChatsFragmentInjector(primaryDependencyProvider, eventSourceProvider, viewModelFactoryProvider);
    }

    /**
     * Resolves navigation, then adapter, then factory. A second call on the same fragment resolves
     * every provider again and replaces all three fields. If a get() throws, the fields after it
     * keep their earlier values.
     */
    @Override
    public void injectMembers(SearchChatsFragment instance) {
        injectPrimaryDependency(instance, primaryDependencyProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPrimaryDependency(SearchChatsFragment instance, NavigationManager primaryDependency) {
        // The fragment field is assigned directly, so it must not be private.
        instance.navigationManager = primaryDependency;
    }

    public static void injectEventSource(SearchChatsFragment instance, TasksAdapter eventSource) {
        // The adapter goes into the fragment's tasksAdapter field.
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(SearchChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
