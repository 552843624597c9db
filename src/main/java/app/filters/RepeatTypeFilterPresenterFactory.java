package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter;

import app.statements.StatementsManager;

import injection.Factory;
import injection.Preconditions;

/**
 * Delegates to FilterPresenterProvider; the result goes through Preconditions.e.
 */
public final class RepeatTypeFilterPresenterFactory implements Factory<AbsRepeatTypeFilterPresenter> {
  public static AbsRepeatTypeFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager) {
    return Preconditions.e(provider.createRepeatTypePresenter(statementsManager));
  }
}
