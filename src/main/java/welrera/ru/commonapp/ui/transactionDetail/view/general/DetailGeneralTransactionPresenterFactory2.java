package welrera.ru.commonapp.ui.transactionDetail.view.general;

import app.qr.TransactionRepository;

import v2.d;
import v2.h_2;

/**
 * Builds a DetailGeneralTransactionPresenter from the module and a TransactionRepository provider.
 */
public final class DetailGeneralTransactionPresenterFactory2 implements d<DetailGeneralTransactionPresenter> {
  private final DetailGeneralTransactionPresenterFactory module;

  private final M2.a_2<TransactionRepository> dependencyProvider;

  public DetailGeneralTransactionPresenterFactory2(DetailGeneralTransactionPresenterFactory module,
      M2.a_2<TransactionRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DetailGeneralTransactionPresenter get() {
    // Nothing is cached here. Every get() fetches the repository again and calls module.create
    // again.
    return provideInstance(module, dependencyProvider.get());
  }

  public static DetailGeneralTransactionPresenterFactory2 create(
      DetailGeneralTransactionPresenterFactory module,
      M2.a_2<TransactionRepository> dependencyProvider) {
    return new DetailGeneralTransactionPresenterFactory2(module, dependencyProvider);
  }

  public static DetailGeneralTransactionPresenter provideInstance(
      DetailGeneralTransactionPresenterFactory module, TransactionRepository dependency) {
    return h_2.e(module.create(dependency));
  }
}
