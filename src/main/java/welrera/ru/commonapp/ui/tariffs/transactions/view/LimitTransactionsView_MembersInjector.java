package welrera.ru.commonapp.ui.tariffs.transactions.view;

import u2.b_2;

public final class LimitTransactionsView_MembersInjector implements b_2<LimitTransactionsView> {

  /**
   * Stores the provider, not a presenter, so the view decides when to obtain one.
   */
  public static void injectLimitTransactionsProvider(LimitTransactionsView instance,
      M2.a_2<LimitTransactionsPresenter> limitTransactionsProvider) {
    instance.limitTransactionsProvider = limitTransactionsProvider;
  }
}
