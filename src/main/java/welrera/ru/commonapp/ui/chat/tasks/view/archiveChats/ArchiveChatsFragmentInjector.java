/*
 * Fills three fields of an ArchiveChatsFragment with a NavigationManager, a TasksAdapter and a
 * ViewModelProvider.Factory. The providers are stored at construction. Later, injectMembers takes
 * one value from each provider and passes it to a static setter, which writes the fragment field
 * directly. Each setter can also be called alone to set one field without any provider.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArchiveChatsFragmentInjector implements MembersInjector<ArchiveChatsFragment> {
    private final Provider<NavigationManager> primaryDependencyProvider;

    private final Provider<TasksAdapter> eventSourceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ArchiveChatsFragmentInjector(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.primaryDependencyProvider = primaryDependencyProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Builds the same injector as the constructor, typed as MembersInjector so callers depend only
     * on the interface.
     */
    public static MembersInjector<ArchiveChatsFragment> create(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ArchiveChatsFragmentInjector(primaryDependencyProvider, eventSourceProvider, viewModelFactoryProvider);
    }

    /**
     * Each provider is asked once per call, in the order navigation, adapter, factory. If one
     * get() throws, the fields after it are left as they were.
     */
    @Override
    public void injectMembers(ArchiveChatsFragment instance) {
        injectPrimaryDependency(instance, primaryDependencyProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPrimaryDependency(ArchiveChatsFragment instance, NavigationManager primaryDependency) {
        // Direct assignment needs navigationManager to be visible from this package, so the field
        // cannot be private.
        instance.navigationManager = primaryDependency;
    }

    /**
     * The TasksAdapter is stored in the fragment's field named router.
     */
    public static void injectEventSource(ArchiveChatsFragment instance, TasksAdapter eventSource) {
        instance.router = eventSource;
    }

    public static void injectViewModelFactory(ArchiveChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
