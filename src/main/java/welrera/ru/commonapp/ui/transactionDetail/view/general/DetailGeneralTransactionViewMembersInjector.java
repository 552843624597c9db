package welrera.ru.commonapp.ui.transactionDetail.view.general;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailGeneralTransactionViewMembersInjector implements MembersInjector<DetailGeneralTransactionView> {
  /**
   * Assigns the field directly, so the view must keep presenterProvider visible to this package.
   */
  public static void injectPresenterProvider(DetailGeneralTransactionView instance,
      Provider<DetailGeneralTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
