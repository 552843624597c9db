/*
 * Injects a ZalraTraFragment with a presenter source and a NavigationManager, writing each into
 * the fragment's fields through its own static setter.
 */
package welrera.ru.commonapp.ui.zalratra;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZalraTraFragment_MembersInjector implements MembersInjector<ZalraTraFragment> {
    private final Provider<ZalraTraPresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ZalraTraFragment_MembersInjector(Provider<ZalraTraPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ZalraTraFragment> create(Provider<ZalraTraPresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ZalraTraFragment_MembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ZalraTraFragment instance) {
        // The presenter is injected as an unresolved provider, while the navigation manager is
        // resolved immediately with get(). No ZalraTraPresenter exists until the fragment asks the
        // field for one.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


  public static void injectPresenterProvider(ZalraTraFragment instance,
      Provider<ZalraTraPresenter> presenterProvider) {
    // The provider is stored as-is, so later calls on the field reach the same provider Dagger
    // passed in.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectNavigationManager(ZalraTraFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
