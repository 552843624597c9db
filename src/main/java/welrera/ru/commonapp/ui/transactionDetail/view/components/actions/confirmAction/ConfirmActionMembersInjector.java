package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmActionMembersInjector implements MembersInjector<ConfirmActionView> {
  /**
   * Stores the provider, not a presenter instance.
   */
  public static void injectPresenter(ConfirmActionView instance,
      Provider<ConfirmActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
