/*
 * Builds AbsObdatorFilterPresenter instances for a Dagger graph. get() reads a StatementsManager,
 * a SyvinorService and a TransactionsFilterView from its providers and hands them, with the
 * module, to the static create. create calls FilterPresenterProvider.createObdatorPresenter. No
 * presenter is kept here, so each call yields the module method's result for the values just read.
 */
package app.filters;

import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter;

import app.statements.StatementsManager;

import fendavio.SyvinorService;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Creation is delegated to FilterPresenterProvider; the result is passed through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public final class ObdatorFilterPresenterFactory implements Factory<AbsObdatorFilterPresenter> {
  private final FilterPresenterProvider module;

  private final Provider<StatementsManager> statementsManagerProvider;
  /**
   * Named syvinorApiProvider but typed as Provider of SyvinorService; create passes its value on
   * as the module method's second argument.
   */
  private final Provider<SyvinorService> syvinorApiProvider;
  private final Provider<TransactionsFilterView> viewProvider;

  public ObdatorFilterPresenterFactory(FilterPresenterProvider module, Provider<StatementsManager> statementsManagerProvider, Provider<SyvinorService> syvinorApiProvider, Provider<TransactionsFilterView> viewProvider) {
    this.module = module;
    this.statementsManagerProvider = statementsManagerProvider;
    this.syvinorApiProvider = syvinorApiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AbsObdatorFilterPresenter get() {
    // Each get() reads every provider again and builds a new presenter through create.
    return create(module, statementsManagerProvider.get(), syvinorApiProvider.get(), viewProvider.get());
  }

  /**
   * Static, so it works without a factory instance; checkNotNullFromProvides throws if
   * createObdatorPresenter returns null.
   */
  public static AbsObdatorFilterPresenter create(FilterPresenterProvider provider, StatementsManager statementsManager, SyvinorService syvinorApi, TransactionsFilterView view) {
    return Preconditions.checkNotNullFromProvides(provider.createObdatorPresenter(statementsManager, syvinorApi, view));
  }
}
