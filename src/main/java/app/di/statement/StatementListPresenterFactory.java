package app.di.statement;

import app.statements.StatementsManager;

import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter;

import M2.Provider;

import v2.Factory;
import v2.Preconditions;

/**
 * Builds the statement list presenter; StatementsManager is resolved again on each get().
 */
public final class StatementListPresenterFactory implements Factory<StatementListPresenter> {
  private final StatementPresenterModule module;

  private final Provider<StatementsManager> serviceProvider;

  public StatementListPresenterFactory(StatementPresenterModule module,
      Provider<StatementsManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatementListPresenter get() {
    return provideStatementListPresenter(module, serviceProvider.get());
  }

  /**
   * Static form of get() taking an already resolved manager.
   */
  public static StatementListPresenter provideStatementListPresenter(StatementPresenterModule instance,
      StatementsManager service) {
    return Preconditions.e(instance.provideStatementListPresenter(service));
  }
}
