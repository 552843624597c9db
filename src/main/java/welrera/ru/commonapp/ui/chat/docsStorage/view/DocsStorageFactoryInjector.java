package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Only viewModelFactory is injected into DocsStorageFragment, and the value is not null-checked.
 */
public final class DocsStorageFactoryInjector implements MembersInjector<DocsStorageFragment> {
    public static void setViewModelFactory(DocsStorageFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
