package welrera.ru.commonapp.ui.tariffs.transactions.view;

import app.comet.OperationSource;
import app.tariff.TariffsService;
import app.transactions.TransactionStream;

import v2.d;
import v2.h_2;

/**
 * Builds a new presenter on every get, resolving all three dependencies at that moment. Nothing is
 * cached here.
 */
public final class LimitTransactionsPresenter_Factory implements d<LimitTransactionsPresenter> {
  private final LimitTransactionsPresenterFactory module;

  private final M2.a_2<TariffsService> interactor;

  private final M2.a_2<OperationSource> router;

  private final M2.a_2<TransactionStream> dataSource;

  public LimitTransactionsPresenter_Factory(LimitTransactionsPresenterFactory module,
      M2.a_2<TariffsService> interactor,
      M2.a_2<OperationSource> router,
      M2.a_2<TransactionStream> dataSource) {
    this.module = module;
    this.interactor = interactor;
    this.router = router;
    this.dataSource = dataSource;
  }

  @Override
  public LimitTransactionsPresenter get() {
    // Each provider's get runs again on every call, so any reuse of instances depends on those
    // providers.
    return provideLimitTransactionsPresenter(module, interactor.get(), router.get(), dataSource.get());
  }

  public static LimitTransactionsPresenter_Factory create(LimitTransactionsPresenterFactory module,
      M2.a_2<TariffsService> interactor,
      M2.a_2<OperationSource> router,
      M2.a_2<TransactionStream> dataSource) {
    return new LimitTransactionsPresenter_Factory(module, interactor, router, dataSource);
  }

  public static LimitTransactionsPresenter provideLimitTransactionsPresenter(
      LimitTransactionsPresenterFactory instance, TariffsService interactor,
      OperationSource router, TransactionStream dataSource) {
    // The module does the construction. Callers receive the value returned by h_2.e.
    return h_2.e(instance.createPresenter(interactor, router, dataSource));
  }
}
