/*
 * Fills the injectable fields of a CancelInvoiceActionView from two providers that the dependency
 * graph supplies. The constructor or create stores the providers, and injectMembers then applies
 * them through the two static methods. The navigation provider is resolved once per injection, so
 * the view keeps one NavigationManager. The presenter provider is handed over unresolved, so no
 * presenter is built during injection and the view can obtain one later by calling get.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelInvoiceActionMembersInjector implements MembersInjector<CancelInvoiceActionView> {
    /**
     * Queried once in each injectMembers call, and the returned instance is written into the
     * view's dependencies field.
     */
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Never resolved here. The Provider object itself becomes the view's presenterProvider.
     */
    private final Provider<CancelInvoiceActionPresenter> presenterProviderProvider;

    public CancelInvoiceActionMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<CancelInvoiceActionPresenter> presenterProviderProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<CancelInvoiceActionView> create(Provider<NavigationManager> navigationManagerProvider, Provider<CancelInvoiceActionPresenter> presenterProviderProvider) {
        return new CancelInvoiceActionMembersInjector(navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(CancelInvoiceActionView instance) {
        // Runs get() at injection time, so any failure to build the NavigationManager surfaces
        // here rather than when the view later navigates.
        injectRouter(instance, navigationManagerProvider.get());
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectRouter(CancelInvoiceActionView instance,
      NavigationManager navigationManager) {
    instance.dependencies = navigationManager;
  }

  /**
   * Static so that generated components can set this single field without building an injector
   * instance.
   */
  public static void injectPresenter(CancelInvoiceActionView instance,
      Provider<CancelInvoiceActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
