/*
 * Supplies DetailTransactionPresenter instances to the Dagger graph. Each get() resolves a
 * TransactionRepository, a CommissionRepository and UserSettings from three providers and hands
 * them to the stored TransactionDetailModule's provideDetailTransactionPresenter. The static
 * provide method can also be called directly with ready instances, skipping the providers.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import app.di.modules.CommissionRepository;

import welrera.ru.commonapp.app.UserSettings;

import app.qr.TransactionRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DetailTransactionPresenterFactory implements Factory<DetailTransactionPresenter> {
  private final TransactionDetailModule module;

  private final Provider<TransactionRepository> transactionProvider;

  /**
   * Yields the CommissionRepository, the second value passed to the module method.
   */
  private final Provider<CommissionRepository> dataProvider;

  /**
   * Yields the UserSettings, the last value passed to the module method.
   */
  private final Provider<UserSettings> appProvider;

  public DetailTransactionPresenterFactory(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommissionRepository> dataProvider,
      Provider<UserSettings> appProvider) {
    this.module = module;
    this.transactionProvider = transactionProvider;
    this.dataProvider = dataProvider;
    this.appProvider = appProvider;
  }

  @Override
  public DetailTransactionPresenter get() {
    // Argument order must match the module signature: transaction repository, then commission
    // repository, then user settings. Each provider is queried once per call.
    return provideDetailTransactionPresenter(module, transactionProvider.get(), dataProvider.get(), appProvider.get());
  }

  public static DetailTransactionPresenterFactory create(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommissionRepository> dataProvider,
      Provider<UserSettings> appProvider) {
    return new DetailTransactionPresenterFactory(module, transactionProvider, dataProvider, appProvider);
  }

  public static DetailTransactionPresenter provideDetailTransactionPresenter(
      TransactionDetailModule module, TransactionRepository transactionRepository,
      CommissionRepository commissionRepository, UserSettings userSettings) {
    // A null result from the module raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideDetailTransactionPresenter(transactionRepository, commissionRepository, userSettings));
  }
}
