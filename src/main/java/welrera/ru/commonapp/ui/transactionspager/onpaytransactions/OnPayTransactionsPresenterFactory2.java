/*
 * Builds an OnPayTransactionsPresenter for dependency injection by passing five dependencies to
 * the module's create method. An instance holds the module and one Provider per dependency. get()
 * resolves all five providers on each call and forwards them to the static
 * provideOnPayTransactionsPresenter, which rejects a null result from the module. The static
 * create method and the constructor only store references.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions;

import app.comet.OperationSource;

import app.company.CompanyDebtsState;

import app.transactions.MultipleTransactionSigner;

import app.transactions.TransactionStream;

import dagger.internal.Factory;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Preconditions;

public final class OnPayTransactionsPresenterFactory2 implements Factory<OnPayTransactionsPresenter> {
  private final OnPayTransactionsPresenterFactory module;

  private final Provider<AccountState> bankProvider;

  private final Provider<TransactionStream> analyticsProvider;

  private final Provider<MultipleTransactionSigner> paymentProvider;

  private final Provider<CompanyDebtsState> tariffProvider;

  private final Provider<OperationSource> signingProvider;

  /**
   * Stores the module and providers as given, without null checks; a null provider shows up only
   * as a NullPointerException when get() calls it.
   */
  public OnPayTransactionsPresenterFactory2(OnPayTransactionsPresenterFactory module,
      Provider<AccountState> bankProvider,
      Provider<TransactionStream> analyticsProvider,
      Provider<MultipleTransactionSigner> paymentProvider,
      Provider<CompanyDebtsState> tariffProvider,
      Provider<OperationSource> signingProvider) {
    this.module = module;
    this.bankProvider = bankProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentProvider = paymentProvider;
    this.tariffProvider = tariffProvider;
    this.signingProvider = signingProvider;
  }

  /**
   * Returns a new factory on each call, exactly as the constructor would.
   */
  public static OnPayTransactionsPresenterFactory2 create(OnPayTransactionsPresenterFactory module,
      Provider<AccountState> bankProvider,
      Provider<TransactionStream> analyticsProvider,
      Provider<MultipleTransactionSigner> paymentProvider,
      Provider<CompanyDebtsState> tariffProvider,
      Provider<OperationSource> signingProvider) {
    return new OnPayTransactionsPresenterFactory2(module, bankProvider, analyticsProvider, paymentProvider, tariffProvider, signingProvider);
  }

  public static OnPayTransactionsPresenter provideOnPayTransactionsPresenter(
      OnPayTransactionsPresenterFactory module, AccountState bank, TransactionStream analytics,
      MultipleTransactionSigner payment, CompanyDebtsState tariff, OperationSource signing) {
    // Arguments reach module.create by type and position: account state, transaction stream,
    // signer, debts state, then operation source. The provider field names play no part in that
    // order. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.create(bank, analytics, payment, tariff, signing));
  }

  /**
   * Every call resolves all five providers again, in constructor-parameter order, before the
   * module is called. A provider that throws stops the build before create runs.
   */
  @Override
  public OnPayTransactionsPresenter get() {
    return provideOnPayTransactionsPresenter(module, bankProvider.get(), analyticsProvider.get(), paymentProvider.get(), tariffProvider.get(), signingProvider.get());
  }
}
