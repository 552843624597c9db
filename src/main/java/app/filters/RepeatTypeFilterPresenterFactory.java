/*
 * Builds AbsRepeatTypeFilterPresenter instances for a Dagger graph. get() reads a
 * StatementsManager from its single provider and passes it, with the module, to the static create.
 * Unlike the other filter factories here, no view is involved: the presenter comes only from
 * FilterPresenterProvider.createRepeatTypePresenter, and checkNotNullFromProvides rejects a null
 * result.
 */
package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter;

import app.statements.StatementsManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RepeatTypeFilterPresenterFactory implements Factory<AbsRepeatTypeFilterPresenter> {
  private final FilterPresenterProvider module;

  private final Provider<StatementsManager> statementsManagerProvider;

  public RepeatTypeFilterPresenterFactory(FilterPresenterProvider module, Provider<StatementsManager> statementsManagerProvider) {
    this.module = module;
    this.statementsManagerProvider = statementsManagerProvider;
  }

  @Override
  public AbsRepeatTypeFilterPresenter get() {
    // Each get() reads every provider again and builds a new presenter through create.
    return create(module, statementsManagerProvider.get());
  }

  public static AbsRepeatTypeFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager) {
    return Preconditions.checkNotNullFromProvides(provider.createRepeatTypePresenter(statementsManager));
  }
}
