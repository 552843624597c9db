package welrera.ru.commonapp.ui.tariffs.transactions.view;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitTransactionsView_MembersInjector implements MembersInjector<LimitTransactionsView> {

  /**
   * Stores the provider, not a presenter, so the view decides when to obtain one.
   */
  public static void injectLimitTransactionsProvider(LimitTransactionsView instance,
      Provider<LimitTransactionsPresenter> limitTransactionsProvider) {
    instance.limitTransactionsProvider = limitTransactionsProvider;
  }
}
