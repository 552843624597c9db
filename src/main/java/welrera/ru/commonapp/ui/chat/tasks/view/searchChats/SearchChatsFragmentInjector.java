package welrera.ru.commonapp.ui.chat.tasks.view.searchChats;

import app.tasks.TasksAdapter;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Sets the fragment's fields directly, so they must remain accessible from this package. No value
 * is checked; a null is stored as is.
 */
public final class SearchChatsFragmentInjector implements MembersInjector<SearchChatsFragment> {
    public static void injectPrimaryDependency(SearchChatsFragment instance, NavigationManager primaryDependency) {
        instance.navigationManager = primaryDependency;
    }

    public static void injectEventSource(SearchChatsFragment instance, TasksAdapter eventSource) {
        instance.tasksAdapter = eventSource;
    }

    public static void injectViewModelFactory(SearchChatsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
