/*
 * Supplies the statement list presenter: get() takes a StatementsManager from its provider and
 * passes it, with the stored module, to the static provide method, which calls
 * provideStatementListPresenter.
 */
package app.di.statement;

import app.statements.StatementsManager;

import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
    // Nothing is cached, so each get() resolves the manager and calls the module again.
    return provideStatementListPresenter(module, serviceProvider.get());
  }

  public static StatementListPresenter provideStatementListPresenter(StatementPresenterModule instance,
      StatementsManager service) {
    // A null from provideStatementListPresenter is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementListPresenter(service));
  }
}
