/*
 * Sets two fields on a DocsStorageHostFragment from providers: injectMembers takes a
 * NavigationManager and then a ViewModelProvider.Factory, and passes each to a static setter that
 * writes the field directly. create only forwards to the constructor.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation.NavigationManager;
import javax.inject.Provider;

public final class DocsStorageHostFragmentInjector implements MembersInjector<DocsStorageHostFragment> {
    /**
     * Supplies the NavigationManager that setNavigator writes into the fragment's injector field.
     */
    private final Provider<NavigationManager> injectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocsStorageHostFragmentInjector(Provider<NavigationManager> injectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.injectorProvider = injectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DocsStorageHostFragment> create(Provider<NavigationManager> injectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocsStorageHostFragmentInjector(injectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DocsStorageHostFragment instance) {
        // The navigator is set before the factory; if its provider throws, viewModelFactory is
        // left as it was.
        setNavigator(instance, injectorProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void setNavigator(DocsStorageHostFragment instance, NavigationManager injector) {
        instance.injector = injector;
    }

    public static void setViewModelFactory(DocsStorageHostFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
