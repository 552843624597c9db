/*
 * Completes a ClarifyActionFragment after construction by writing the presenter factory and the
 * NavigationManager into its fields. Both providers are resolved during injectMembers, so the
 * fragment holds ready objects rather than providers.
 */
package welrera.ru.commonapp.ui.transactionClarifyAction;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClarifyActionFragment_MembersInjector implements MembersInjector<ClarifyActionFragment> {
    private final Provider<ClarifyActionFragmentPresenter.Factory> presenterFactoryProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public ClarifyActionFragment_MembersInjector(Provider<ClarifyActionFragmentPresenter.Factory> presenterFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterFactoryProvider = presenterFactoryProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<ClarifyActionFragment> create(Provider<ClarifyActionFragmentPresenter.Factory> presenterFactoryProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new ClarifyActionFragment_MembersInjector(presenterFactoryProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(ClarifyActionFragment instance) {
        // The factory is set first and the navigation manager second. The two static setters write
        // separate fields, so this order does not affect the stored values.
        injectPresenterFactory(instance, presenterFactoryProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
    }


  public static void injectPresenterFactory(ClarifyActionFragment instance,
      ClarifyActionFragmentPresenter.Factory presenterFactory) {
    // The fragment receives the factory, not a presenter. It needs a Transaction2 at hand before
    // it can call create.
    instance.clarifyActionFragmentPresenterFactory = presenterFactory;
  }

  public static void injectNavigationManager(ClarifyActionFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
