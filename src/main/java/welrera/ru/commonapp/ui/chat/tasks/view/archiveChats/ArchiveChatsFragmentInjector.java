package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Each method writes one fragment field directly, so those fields must stay visible to this
 * package. Values, null included, are stored unchecked.
 */
public final class ArchiveChatsFragmentInjector implements MembersInjector<ArchiveChatsFragment> {
    public static void injectPrimaryDependency(ArchiveChatsFragment instance, NavigationManager primaryDependency) {
        instance.navigationManager = primaryDependency;
    }

    /**
     * The adapter is stored in the field router.
     */
    public static void injectEventSource(ArchiveChatsFragment instance, TasksAdapter eventSource) {
        instance.router = eventSource;
    }

    public static void injectViewModelFactory(ArchiveChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
