package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import di.NavigationManager;

public final class OpenDepositFragmentMembersInjector implements u2.b_2<OpenDepositFragment> {
  /**
   * Assigns the field directly, so navigator must not be private.
   */
  public static void injectNavigator(OpenDepositFragment instance, NavigationManager navigator) {
    instance.navigator = navigator;
  }
}
