package welrera.ru.commonapp.ui.chat.tasks.view;

import androidx.lifecycle.ViewModelProvider;

import app.tasks.TasksAdapter;

import dagger.MembersInjector;

/**
 * This sets tasksAdapter and viewModelFactory on TasksFragment; those fields must stay accessible
 * from this package.
 */
public final class TasksViewInjector implements MembersInjector<TasksFragment> {
    public static void setRouter(TasksFragment instance, TasksAdapter tasksAdapter) {
        instance.tasksAdapter = tasksAdapter;
    }

    public static void setViewModelFactory(TasksFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
