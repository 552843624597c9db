package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClarifyActionMembersInjector implements MembersInjector<ClarifyActionView> {
  /**
   * Stores the provider, not a presenter instance.
   */
  public static void injectPresenter(ClarifyActionView instance,
      Provider<ClarifyActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
