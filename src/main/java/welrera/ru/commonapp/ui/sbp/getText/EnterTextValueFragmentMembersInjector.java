/*
 * Sets the navigationManager and viewModelFactory fields of an EnterTextValueFragment. Both
 * Providers are captured in the constructor and resolved with get() on each injectMembers call,
 * navigation manager first. The static setters write the fields directly, so a caller holding
 * ready instances can skip the Providers entirely.
 */
package welrera.ru.commonapp.ui.sbp.getText;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterTextValueFragmentMembersInjector implements MembersInjector<EnterTextValueFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Keeps the Providers without resolving them; nothing is built until injectMembers is called.
     */
    public EnterTextValueFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<EnterTextValueFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new EnterTextValueFragmentMembersInjector(navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(EnterTextValueFragment instance) {
        // The fragment should not read either field before this returns; until then both still
        // hold their default of null.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectNavigationManager(EnterTextValueFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(EnterTextValueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
