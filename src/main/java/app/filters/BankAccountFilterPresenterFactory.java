package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter;

import app.statements.StatementsManager;

import bankaccounts.BankAccountsApi;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creation is delegated to FilterPresenterProvider; the result is passed through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class BankAccountFilterPresenterFactory implements Factory<AbsBankAccountFilterPresenter> {
  public static AbsBankAccountFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, BankAccountsApi bankAccountsApi, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createBankAccountPresenter(statementsManager, bankAccountsApi, view));
  }
}
