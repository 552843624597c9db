package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation.NavigationManager;

/**
 * This injects ForwardFileFragment. Each call overwrites the field, so the value from the last
 * injection wins.
 */
public final class DocsStorageListInjector implements MembersInjector<ForwardFileFragment> {
    public static void setRouter(ForwardFileFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void setViewModelFactory(ForwardFileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
