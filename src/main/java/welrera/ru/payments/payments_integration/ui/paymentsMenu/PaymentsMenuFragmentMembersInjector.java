package welrera.ru.payments.payments_integration.ui.paymentsMenu;

import paymentsapi.BottomSheetProvider;
import paymentsapi.PaymentFragmentFactory;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes PaymentsMenuFragment fields directly, so those fields must stay non-private. The method
 * body, not its name, shows which field is set; for example, injectCalendar sets
 * navigationManager.
 */
public final class PaymentsMenuFragmentMembersInjector implements MembersInjector<PaymentsMenuFragment> {
  /**
   * Hands over the holder itself, so the fragment controls when get() builds a presenter.
   */
  public static void injectPresenterProvider(PaymentsMenuFragment instance,
      Provider<PaymentsMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCalendar(PaymentsMenuFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static void injectRouter(PaymentsMenuFragment instance,
      NavigationHolder navigationDestinations) {
    instance.navigationDestinations = navigationDestinations;
  }

  public static void injectInteractor(PaymentsMenuFragment instance,
      PaymentFragmentFactory navArgumentsProvider) {
    instance.navArgumentsProvider = navArgumentsProvider;
  }

  public static void injectAnalytics(PaymentsMenuFragment instance,
      BottomSheetProvider paymentMediaChooserFragmentProvider) {
    instance.paymentMediaChooserFragmentProvider = paymentMediaChooserFragmentProvider;
  }
}
