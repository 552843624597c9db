package welrera.ru.commonapp.ui.bankServices.deposit.openfragment;

import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor;
import dagger.MembersInjector;

public final class OpenDepositPresenterMembersInjector implements MembersInjector<OpenDepositPresenter> {
  /**
   * Assigns the field directly, so interactor must not be private.
   */
  public static void injectInteractor(OpenDepositPresenter instance, DepositInteractor interactor) {
    instance.interactor = interactor;
  }
}
