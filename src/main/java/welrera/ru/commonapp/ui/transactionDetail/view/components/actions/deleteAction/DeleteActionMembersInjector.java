package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction;

import u2.b_2;

public final class DeleteActionMembersInjector implements b_2<DeleteActionView> {
  /**
   * A plain field assignment. A null argument is stored as is and replaces the earlier value.
   */
  public static void injectPresenter(DeleteActionView instance, M2.a_2<DeleteActionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
