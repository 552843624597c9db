package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelRegularActionMembersInjector implements MembersInjector<CancelRegularActionView> {
  /**
   * Stores the provider, not a presenter instance, for the view to use later.
   */
  public static void injectPresenter(CancelRegularActionView instance,
      Provider<CancelRegularActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
