package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to FilterPresenterProvider; the result goes through Preconditions.e.
 */
public final class StatusFilterPresenterFactory implements Factory<AbsStatusFilterPresenter> {
  public static AbsStatusFilterPresenter create(FilterPresenterProvider provider, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createStatusPresenter(view));
  }
}
