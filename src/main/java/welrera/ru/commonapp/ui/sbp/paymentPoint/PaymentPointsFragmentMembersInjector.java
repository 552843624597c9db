package welrera.ru.commonapp.ui.sbp.paymentPoint;

import androidx.lifecycle.ViewModelProvider;

import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Both setters write fields of an existing fragment, so those fields must stay reachable from this
 * package.
 */
public final class PaymentPointsFragmentMembersInjector implements MembersInjector<PaymentPointsFragment> {
  public static void injectNavigationManager(PaymentPointsFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectViewModelFactory(PaymentPointsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
