package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each static method assigns one fragment field directly, so the fields must not become private.
 * Values are stored as given, null included, and nothing fixes the order of the calls.
 */
public final class ArchiveSearchChatsFragmentInjector implements MembersInjector<ArchiveSearchChatsFragment> {
    public static void injectPrimaryDependency(ArchiveSearchChatsFragment instance, NavigationManager primaryDependency) {
        instance.navigationManager = primaryDependency;
    }

    public static void injectEventSource(ArchiveSearchChatsFragment instance, TasksAdapter eventSource) {
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(ArchiveSearchChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
