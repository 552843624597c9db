/*
 * Supplies the presenter for changing a scheduled statement: get() pulls a StatementsManager from
 * its provider and passes it with the stored module to the static provide method, which calls
 * provideChangeScheduledPresenter.
 */
package app.di.statement;

import app.statements.StatementsManager;

import welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeScheduledStatementPresenterFactory implements Factory<ChangeScheduledStatementPresenter> {
  private final StatementPresenterModule module;

  private final Provider<StatementsManager> serviceProvider;

  public ChangeScheduledStatementPresenterFactory(StatementPresenterModule module,
      Provider<StatementsManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChangeScheduledStatementPresenter get() {
    // Resolves the manager on every call; this class keeps no instance between calls.
    return provideChangeScheduledStatementPresenter(module, serviceProvider.get());
  }

  public static ChangeScheduledStatementPresenter provideChangeScheduledStatementPresenter(
      StatementPresenterModule instance, StatementsManager service) {
    // A null from the module method is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeScheduledPresenter(service));
  }
}
