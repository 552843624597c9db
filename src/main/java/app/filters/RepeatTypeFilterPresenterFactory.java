package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter;

import app.statements.StatementsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to FilterPresenterProvider; the result goes through Preconditions.e.
 */
public final class RepeatTypeFilterPresenterFactory implements Factory<AbsRepeatTypeFilterPresenter> {
  public static AbsRepeatTypeFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager) {
    return Preconditions.checkNotNullFromProvides(provider.createRepeatTypePresenter(statementsManager));
  }
}
