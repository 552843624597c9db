/*
 * Builds a LimitTransactionsPresenter on demand. It resolves a TariffsService, an OperationSource
 * and a TransactionStream from their providers and passes them to the module's createPresenter.
 * get() is the path Dagger calls. The static provideLimitTransactionsPresenter holds the actual
 * call, so callers that already hold resolved values can skip the providers.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view;

import app.comet.OperationSource;
import app.tariff.TariffsService;
import app.transactions.TransactionStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LimitTransactionsPresenter_Factory implements Factory<LimitTransactionsPresenter> {
  private final LimitTransactionsPresenterFactory module;

  private final Provider<TariffsService> interactor;

  private final Provider<OperationSource> router;

  private final Provider<TransactionStream> dataSource;

  public LimitTransactionsPresenter_Factory(LimitTransactionsPresenterFactory module,
      Provider<TariffsService> interactor,
      Provider<OperationSource> router,
      Provider<TransactionStream> dataSource) {
    this.module = module;
    this.interactor = interactor;
    this.router = router;
    this.dataSource = dataSource;
  }

  @Override
  public LimitTransactionsPresenter get() {
    // All three providers are resolved again on every call, in the order interactor, router,
    // dataSource. The result is whatever createPresenter yields, and nothing is cached here.
    return provideLimitTransactionsPresenter(module, interactor.get(), router.get(), dataSource.get());
  }

  public static LimitTransactionsPresenter_Factory create(LimitTransactionsPresenterFactory module,
      Provider<TariffsService> interactor,
      Provider<OperationSource> router,
      Provider<TransactionStream> dataSource) {
    return new LimitTransactionsPresenter_Factory(module, interactor, router, dataSource);
  }

  /**
   * If createPresenter returns null, checkNotNullFromProvides throws a NullPointerException. A
   * null presenter therefore fails here, during injection, rather than when it is first used.
   */
  public static LimitTransactionsPresenter provideLimitTransactionsPresenter(
      LimitTransactionsPresenterFactory instance, TariffsService interactor,
      OperationSource router, TransactionStream dataSource) {
    // The module does the construction. Callers receive the value returned by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, router, dataSource));
  }
}
