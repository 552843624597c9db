/*
 * Sets the navigationManager and viewModelFactory fields of a SelectQrPayAccountFragment. The two
 * Providers are held from construction and resolved with get() each time injectMembers runs. The
 * navigation manager is set first, then the factory. The static setters assign the fields directly
 * and can be used alone to set a single dependency without the Providers.
 */
package welrera.ru.commonapp.ui.sbp.connect;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectQrPayAccountFragmentMembersInjector implements MembersInjector<SelectQrPayAccountFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores the Providers unresolved; resolution is deferred to each injectMembers call.
     */
    public SelectQrPayAccountFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<SelectQrPayAccountFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new SelectQrPayAccountFragmentMembersInjector(navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(SelectQrPayAccountFragment instance) {
        // A throw from the first get() leaves both fields unset; a throw from the second leaves
        // only viewModelFactory unset.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectNavigationManager(SelectQrPayAccountFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(SelectQrPayAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
