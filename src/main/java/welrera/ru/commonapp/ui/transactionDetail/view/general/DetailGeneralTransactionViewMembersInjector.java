package welrera.ru.commonapp.ui.transactionDetail.view.general;

import u2.b_2;

public final class DetailGeneralTransactionViewMembersInjector implements b_2<DetailGeneralTransactionView> {
  /**
   * Assigns the field directly, so the view must keep presenterProvider visible to this package.
   */
  public static void injectPresenterProvider(DetailGeneralTransactionView instance,
      M2.a_2<DetailGeneralTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
