/*
 * Gives a TasksFragment its TasksAdapter and ViewModelProvider.Factory: injectMembers takes one
 * value from each provider, adapter first, and hands them to static setters that write the fields
 * directly. create forwards to the constructor.
 */
package welrera.ru.commonapp.ui.chat.tasks.view;

import androidx.lifecycle.ViewModelProvider;

import app.tasks.TasksAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TasksViewInjector implements MembersInjector<TasksFragment> {
    private final Provider<TasksAdapter> tasksAdapterProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TasksViewInjector(Provider<TasksAdapter> tasksAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.tasksAdapterProvider = tasksAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TasksFragment> create(Provider<TasksAdapter> tasksAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new TasksViewInjector(tasksAdapterProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TasksFragment instance) {
        // If the adapter provider throws, viewModelFactory is not touched.
        setRouter(instance, tasksAdapterProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setRouter writes the TasksAdapter into tasksAdapter; like the other setter, it can be called
     * on its own to set one field.
     */
    public static void setRouter(TasksFragment instance, TasksAdapter tasksAdapter) {
        instance.tasksAdapter = tasksAdapter;
    }

    public static void setViewModelFactory(TasksFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
