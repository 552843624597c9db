package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns fragment fields directly, so they must stay non-private. Values, null included, are
 * stored unchecked.
 */
public final class TasksArchiveFragmentInjector implements MembersInjector<TasksArchiveFragment> {
    public static void injectEventSource(TasksArchiveFragment instance, TasksAdapter eventSource) {
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(TasksArchiveFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
