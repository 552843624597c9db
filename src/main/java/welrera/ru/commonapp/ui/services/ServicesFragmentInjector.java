/*
 * Dagger members injector that gives a ServicesFragment a provider of ServicesPresenter. The
 * provider is stored unread, so no presenter exists until the fragment calls get() on it.
 */
package welrera.ru.commonapp.ui.services;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ServicesFragmentInjector implements MembersInjector<ServicesFragment> {
    private final Provider<ServicesPresenter> presenterProviderProvider;

    public ServicesFragmentInjector(Provider<ServicesPresenter> presenterProviderProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<ServicesFragment> create(Provider<ServicesPresenter> presenterProviderProvider) {
        return new ServicesFragmentInjector(presenterProviderProvider);
    }

    @Override
    public void injectMembers(ServicesFragment instance) {
        // The provider object is handed over instead of one presenter, which keeps presenter
        // creation out of injection.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectPresenterProvider(ServicesFragment instance,
      Provider<ServicesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
