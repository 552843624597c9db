package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class OpenDepositFragmentMembersInjector implements MembersInjector<OpenDepositFragment> {
  /**
   * Assigns the field directly, so navigator must not be private.
   */
  public static void injectNavigator(OpenDepositFragment instance, NavigationManager navigator) {
    instance.navigator = navigator;
  }
}
