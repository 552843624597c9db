/*
 * Builds DetailGeneralTransactionPresenter instances for Dagger. Each get() pulls a
 * TransactionRepository from the injected provider and passes it to the module's create method. A
 * null result is rejected. The static provideInstance lets callers that already hold a repository
 * skip the provider.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general;

import app.qr.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailGeneralTransactionPresenterFactory2 implements Factory<DetailGeneralTransactionPresenter> {
  private final DetailGeneralTransactionPresenterFactory module;

  private final Provider<TransactionRepository> dependencyProvider;

  public DetailGeneralTransactionPresenterFactory2(DetailGeneralTransactionPresenterFactory module,
      Provider<TransactionRepository> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DetailGeneralTransactionPresenter get() {
    // The repository provider is asked again on every get(), so whether presenters share one
    // repository depends on how that provider is scoped.
    return provideInstance(module, dependencyProvider.get());
  }

  public static DetailGeneralTransactionPresenterFactory2 create(
      DetailGeneralTransactionPresenterFactory module,
      Provider<TransactionRepository> dependencyProvider) {
    return new DetailGeneralTransactionPresenterFactory2(module, dependencyProvider);
  }

  public static DetailGeneralTransactionPresenter provideInstance(
      DetailGeneralTransactionPresenterFactory module, TransactionRepository dependency) {
    // checkNotNullFromProvides throws a NullPointerException if module.create returns null, so the
    // failure surfaces here rather than later inside the view.
    return Preconditions.checkNotNullFromProvides(module.create(dependency));
  }
}
