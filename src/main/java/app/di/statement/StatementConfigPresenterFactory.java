/*
 * Supplies the statement config presenter: get() takes a StatementsManager from its provider and
 * hands it, with the stored module, to the static provide method, which calls
 * provideStatementConfigPresenter.
 */
package app.di.statement;

import app.statements.StatementsManager;

import welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatementConfigPresenterFactory implements Factory<StatementConfigPresenter> {
  private final StatementPresenterModule module;

  private final Provider<StatementsManager> serviceProvider;

  public StatementConfigPresenterFactory(StatementPresenterModule module,
      Provider<StatementsManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatementConfigPresenter get() {
    // Each call resolves the manager and asks the module again; no presenter is cached here.
    return provideStatementConfigPresenter(module, serviceProvider.get());
  }

  public static StatementConfigPresenter provideStatementConfigPresenter(StatementPresenterModule instance,
      StatementsManager service) {
    // Throws a NullPointerException if the module returns null, so injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementConfigPresenter(service));
  }
}
