/*
 * Builds an AllTransactionsPresenter for dependency injection by handing three dependencies to the
 * module's createPresenter. An instance holds the module and one Provider per dependency. get()
 * resolves all three providers and forwards the instances, in constructor order, to the static
 * provideAllTransactionsPresenter, which checks the module's result for null. The static create
 * method only wraps the constructor.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions;

import app.analytics6.CommandListener;

import app.sytalio.SytaLioRepository;

import app.transactions.TransactionStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AllTransactionsPresenterFactory2 implements Factory<AllTransactionsPresenter> {
  private final AllTransactionsPresenterFactory module;

  private final Provider<SytaLioRepository> interactor;

  private final Provider<TransactionStream> resourceProvider;

  private final Provider<CommandListener> errorHandler;

  public AllTransactionsPresenterFactory2(AllTransactionsPresenterFactory module,
      Provider<SytaLioRepository> interactor,
      Provider<TransactionStream> resourceProvider,
      Provider<CommandListener> errorHandler) {
    this.module = module;
    this.interactor = interactor;
    this.resourceProvider = resourceProvider;
    this.errorHandler = errorHandler;
  }

  /**
   * Returns a new factory on every call and keeps the passed references without checking them for
   * null.
   */
  public static AllTransactionsPresenterFactory2 create(AllTransactionsPresenterFactory module,
      Provider<SytaLioRepository> interactor,
      Provider<TransactionStream> resourceProvider,
      Provider<CommandListener> errorHandler) {
    return new AllTransactionsPresenterFactory2(module, interactor, resourceProvider, errorHandler);
  }

  /**
   * This static form lets a component call the module without a factory instance. The built
   * presenter is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AllTransactionsPresenter provideAllTransactionsPresenter(
      AllTransactionsPresenterFactory module, SytaLioRepository interactor,
      TransactionStream resourceProvider, CommandListener errorHandler) {
    return Preconditions.checkNotNullFromProvides(module.createPresenter(interactor, resourceProvider, errorHandler));
  }

  @Override
  public AllTransactionsPresenter get() {
    // Each call resolves all three providers and calls the module again. Whether callers share one
    // presenter therefore depends on those providers and the module, not on this class.
    return provideAllTransactionsPresenter(module, interactor.get(), resourceProvider.get(), errorHandler.get());
  }
}
