package welrera.ru.commonapp.ui.sbp.paymentPoint;

import androidx.lifecycle.ViewModelProvider;

import di.NavigationManager;

import u2.b_2;

/**
 * Both setters write fields of an existing fragment, so those fields must stay reachable from this
 * package.
 */
public final class PaymentPointsFragmentMembersInjector implements b_2<PaymentPointsFragment> {
  public static void injectNavigationManager(PaymentPointsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(PaymentPointsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
