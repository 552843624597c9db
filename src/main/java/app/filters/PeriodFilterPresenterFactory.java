/*
 * Builds AbsPeriodFilterPresenter instances for a Dagger graph. get() reads a StatementsManager
 * and a TransactionsFilterView from its providers and passes them, with the module, to the static
 * create. create calls FilterPresenterProvider.createPeriodPresenter and rejects a null result
 * through checkNotNullFromProvides.
 */
package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter;

import app.statements.StatementsManager;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PeriodFilterPresenterFactory implements Factory<AbsPeriodFilterPresenter> {
  private final FilterPresenterProvider module;

  private final Provider<StatementsManager> statementsManagerProvider;
  private final Provider<TransactionsFilterView> viewProvider;

  public PeriodFilterPresenterFactory(FilterPresenterProvider module, Provider<StatementsManager> statementsManagerProvider, Provider<TransactionsFilterView> viewProvider) {
    this.module = module;
    this.statementsManagerProvider = statementsManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AbsPeriodFilterPresenter get() {
    // Each get() reads every provider again and builds a new presenter through create.
    return create(module, statementsManagerProvider.get(), viewProvider.get());
  }

  /**
   * Takes already-resolved values and reads no providers itself, so each call makes exactly one
   * call to the module method.
   */
  public static AbsPeriodFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createPeriodPresenter(statementsManager, view));
  }
}
