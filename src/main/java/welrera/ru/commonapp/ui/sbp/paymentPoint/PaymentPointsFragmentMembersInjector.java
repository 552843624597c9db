/*
 * Sets the navigationManager and viewModelFactory fields of a PaymentPointsFragment. injectMembers
 * resolves each held Provider with get() on every call, navigation manager first, and passes the
 * value to a static setter that writes the field directly. The setters can also be used alone with
 * ready instances.
 */
package welrera.ru.commonapp.ui.sbp.paymentPoint;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentPointsFragmentMembersInjector implements MembersInjector<PaymentPointsFragment> {
    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Only keeps the two Providers; nothing is created until injection.
     */
    public PaymentPointsFragmentMembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentPointsFragment> create(Provider<NavigationManager> navigationManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentPointsFragmentMembersInjector(navigationManagerProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PaymentPointsFragment instance) {
        // Until this returns, the fragment's two fields keep their default null, so the fragment
        // should not use them earlier.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectNavigationManager(PaymentPointsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(PaymentPointsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
