/*
 * Sets the NavigationManager, TasksAdapter and ViewModelProvider.Factory fields of an
 * ArchiveSearchChatsFragment. The constructor keeps one provider per field. injectMembers draws a
 * value from each provider and routes it through a static setter that assigns the field. Because
 * the setters are static and provider-free, a caller holding ready-made objects can set any single
 * field without building the injector.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ArchiveSearchChatsFragmentInjector implements MembersInjector<ArchiveSearchChatsFragment> {
    private final Provider<NavigationManager> primaryDependencyProvider;

    private final Provider<TasksAdapter> eventSourceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ArchiveSearchChatsFragmentInjector(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.primaryDependencyProvider = primaryDependencyProvider;
        this.eventSourceProvider = eventSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * A factory method over the constructor that returns the MembersInjector interface type.
     */
    public static MembersInjector<ArchiveSearchChatsFragment> create(Provider<NavigationManager> primaryDependencyProvider, Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ArchiveSearchChatsFragmentInjector(primaryDependencyProvider, eventSourceProvider, viewModelFactoryProvider);
    }

    /**
     * Calls the providers in field order, one get() each. Injecting the same fragment twice asks
     * every provider again and overwrites all three fields. An exception from a provider stops the
     * sequence before the remaining fields are set.
     */
    @Override
    public void injectMembers(ArchiveSearchChatsFragment instance) {
        injectPrimaryDependency(instance, primaryDependencyProvider.get());
        injectEventSource(instance, eventSourceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectPrimaryDependency(ArchiveSearchChatsFragment instance, NavigationManager primaryDependency) {
        // The fragment field must not be private, because this class assigns it directly.
        instance.navigationManager = primaryDependency;
    }

    public static void injectEventSource(ArchiveSearchChatsFragment instance, TasksAdapter eventSource) {
        // The adapter goes into the fragment's tasksAdapter field.
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(ArchiveSearchChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
