package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter;

import app.statements.StatementsManager;

import fendavio.SyvinorService;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creation is delegated to FilterPresenterProvider; the result is passed through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class ObdatorFilterPresenterFactory implements Factory<AbsObdatorFilterPresenter> {
  public static AbsObdatorFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, SyvinorService syvinorApi, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createObdatorPresenter(statementsManager, syvinorApi, view));
  }
}
