package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelRiskyActionMembersInjector implements MembersInjector<CancelRiskyActionView> {
  /**
   * Stores the provider, not a presenter instance, for the view to use later.
   */
  public static void injectPresenter(CancelRiskyActionView instance,
      Provider<CancelRiskyActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
