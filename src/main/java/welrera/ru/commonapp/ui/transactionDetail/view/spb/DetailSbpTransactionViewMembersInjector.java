package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import M2.a_2;

import u2.b_2;

public final class DetailSbpTransactionViewMembersInjector implements b_2<DetailSbpTransactionView> {
  /**
   * Assigns presenterFactory directly, so the field must stay visible to this package.
   */
  public static void injectPresenterFactory(DetailSbpTransactionView instance,
      a_2<SbpDetailTransactionPresenter> presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
