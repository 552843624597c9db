/*
 * Builds AbsStatusFilterPresenter instances for a Dagger graph. get() reads only a
 * TransactionsFilterView and passes it, with the module, to the static create, which calls
 * FilterPresenterProvider.createStatusPresenter. No StatementsManager is involved, and
 * checkNotNullFromProvides throws rather than let a null presenter through.
 */
package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StatusFilterPresenterFactory implements Factory<AbsStatusFilterPresenter> {
  private final FilterPresenterProvider module;

  private final Provider<TransactionsFilterView> viewProvider;

  public StatusFilterPresenterFactory(FilterPresenterProvider module, Provider<TransactionsFilterView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public AbsStatusFilterPresenter get() {
    // Each get() reads every provider again and builds a new presenter through create.
    return create(module, viewProvider.get());
  }

  public static AbsStatusFilterPresenter create(FilterPresenterProvider provider, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createStatusPresenter(view));
  }
}
