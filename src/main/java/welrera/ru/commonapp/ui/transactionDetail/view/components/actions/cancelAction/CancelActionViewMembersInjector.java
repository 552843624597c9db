package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CancelActionViewMembersInjector implements MembersInjector<CancelActionView> {
  /**
   * Stores the provider, not a presenter, so CancelActionView decides when presenters get created.
   */
  public static void injectPresenter(CancelActionView instance,
      Provider<CancelActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
