/*
 * Sets a ForwardFileFragment's navigationManager and viewModelFactory fields from two providers:
 * injectMembers reads each provider once per call, in that order, and hands the values to static
 * setters that assign the fields directly. create forwards to the constructor, and the setters can
 * be called alone.
 */
package welrera.ru.commonapp.ui.chat.docsStorage.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import navigation.NavigationManager;
import javax.inject.Provider;

public final class DocsStorageListInjector implements MembersInjector<ForwardFileFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DocsStorageListInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ForwardFileFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DocsStorageListInjector(navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ForwardFileFragment instance) {
        // Each injection calls get() again, so whether fragments share a NavigationManager depends
        // on that provider's scope; a throw here leaves viewModelFactory untouched.
        setRouter(instance, navigationManagerProvider.get());
        setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * setRouter writes navigationManager.
     */
    public static void setRouter(ForwardFileFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void setViewModelFactory(ForwardFileFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
