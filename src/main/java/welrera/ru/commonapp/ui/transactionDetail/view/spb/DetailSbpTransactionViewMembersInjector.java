package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DetailSbpTransactionViewMembersInjector implements MembersInjector<DetailSbpTransactionView> {
  /**
   * Assigns presenterFactory directly, so the field must stay visible to this package.
   */
  public static void injectPresenterFactory(DetailSbpTransactionView instance,
      Provider<SbpDetailTransactionPresenter> presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
