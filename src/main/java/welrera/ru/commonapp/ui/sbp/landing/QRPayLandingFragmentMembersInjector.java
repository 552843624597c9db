/*
 * Sets the navigationManager and viewModelFactory fields of a QRPayLandingFragment. Both Providers
 * are held from construction and resolved on every injectMembers call, navigation manager first,
 * then factory. The static setters write the fields directly and can be called separately.
 */
package welrera.ru.commonapp.ui.sbp.landing;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QRPayLandingFragmentMembersInjector implements MembersInjector<QRPayLandingFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Stores the Providers unresolved; a failing binding shows up only when injectMembers runs.
     */
    public QRPayLandingFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<QRPayLandingFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new QRPayLandingFragmentMembersInjector(navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(QRPayLandingFragment instance) {
        // If the first get() throws, neither field is set; the factory is always set last.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectNavigationManager(QRPayLandingFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(QRPayLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
