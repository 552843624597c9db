/*
 * Sets the TasksAdapter and ViewModelProvider.Factory fields of a TasksArchiveFragment.
 * injectMembers takes one value from each stored provider and passes it to a static setter that
 * assigns the field directly. Unlike the archive and search fragments, no NavigationManager is set
 * here.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TasksArchiveFragmentInjector implements MembersInjector<TasksArchiveFragment> {
    private final Provider<TasksAdapter> eventSourceProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TasksArchiveFragmentInjector(Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.eventSourceProvider = eventSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TasksArchiveFragment> create(Provider<TasksAdapter> eventSourceProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TasksArchiveFragmentInjector(eventSourceProvider, viewModelFactoryProvider);
    }

    /**
     * Adapter first, then factory, each fetched once per call. A failure fetching the adapter
     * leaves viewModelFactory unassigned.
     */
    @Override
    public void injectMembers(TasksArchiveFragment instance) {
        injectEventSource(instance, eventSourceProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectEventSource(TasksArchiveFragment instance, TasksAdapter eventSource) {
        // Both fields written by this class must be non-private so this injector can assign them.
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(TasksArchiveFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
