package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter;

import app.statements.StatementsManager;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to FilterPresenterProvider; the result is passed through Preconditions.e.
 */
public final class PeriodFilterPresenterFactory implements Factory<AbsPeriodFilterPresenter> {
  public static AbsPeriodFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createPeriodPresenter(statementsManager, view));
  }
}
