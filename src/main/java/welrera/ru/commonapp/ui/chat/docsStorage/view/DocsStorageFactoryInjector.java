/*
 * Gives a DocsStorageFragment its ViewModelProvider.Factory: injectMembers reads the provider held
 * since construction and passes the value to the static setter, which writes the fragment's
 * viewModelFactory field. create is shorthand for the constructor, and the setter can be used
 * alone.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DocsStorageFactoryInjector implements MembersInjector<DocsStorageFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocsStorageFactoryInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocsStorageFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocsStorageFactoryInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocsStorageFragment instance) {
        // A new get() on every injection, so the provider's scoping decides whether fragments
        // share a factory.
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void setViewModelFactory(DocsStorageFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
