/*
 * Builds AbsBankAccountFilterPresenter instances for a Dagger graph. get() reads a
 * StatementsManager, a BankAccountsApi and a TransactionsFilterView from its providers and passes
 * them, with the module, to the static create. create calls
 * FilterPresenterProvider.createBankAccountPresenter. The factory stores no presenter, so each
 * call returns whatever the module method builds from the values read at that moment.
 */
package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter;

import app.statements.StatementsManager;

import bankaccounts.BankAccountsApi;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Creation is delegated to FilterPresenterProvider; the result is passed through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class BankAccountFilterPresenterFactory implements Factory<AbsBankAccountFilterPresenter> {
  /**
   * The module's createBankAccountPresenter does the construction; the module is held directly
   * rather than behind a Provider.
   */
  private final FilterPresenterProvider module;

  private final Provider<StatementsManager> statementsManagerProvider;
  private final Provider<BankAccountsApi> bankAccountsApiProvider;
  private final Provider<TransactionsFilterView> viewProvider;

  public BankAccountFilterPresenterFactory(FilterPresenterProvider module, Provider<StatementsManager> statementsManagerProvider, Provider<BankAccountsApi> bankAccountsApiProvider, Provider<TransactionsFilterView> viewProvider) {
    this.module = module;
    this.statementsManagerProvider = statementsManagerProvider;
    this.bankAccountsApiProvider = bankAccountsApiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AbsBankAccountFilterPresenter get() {
    // Each get() reads every provider again and builds a new presenter through create.
    return create(module, statementsManagerProvider.get(), bankAccountsApiProvider.get(), viewProvider.get());
  }

  /**
   * Static, so it can be used without a factory instance; if the module method returns null,
   * checkNotNullFromProvides throws instead of passing the null on.
   */
  public static AbsBankAccountFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, BankAccountsApi bankAccountsApi, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createBankAccountPresenter(statementsManager, bankAccountsApi, view));
  }
}
