package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation.NavigationManager;

/**
 * Fields of DocsStorageHostFragment are assigned directly with no null check, so they must stay
 * reachable from this package.
 */
public final class DocsStorageHostFragmentInjector implements MembersInjector<DocsStorageHostFragment> {
    public static void setNavigator(DocsStorageHostFragment instance, NavigationManager injector) {
        instance.injector = injector;
    }

    public static void setViewModelFactory(DocsStorageHostFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
