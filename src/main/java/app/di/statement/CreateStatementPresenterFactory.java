/*
 * Supplies the statement creation presenter: get() resolves a StatementsManager and a
 * CommandListener and passes both, with the stored module, to the static provide method, which
 * calls the module's provideCreateStatementPresenter.
 */
package app.di.statement;

import app.analytics6.CommandListener;
import app.statements.StatementsManager;

import welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateStatementPresenterFactory implements Factory<CreateStatementPresenter> {
  private final StatementPresenterModule module;

  private final Provider<StatementsManager> serviceProvider;

  private final Provider<CommandListener> analyticsProvider;

  public CreateStatementPresenterFactory(StatementPresenterModule module,
      Provider<StatementsManager> serviceProvider, Provider<CommandListener> analyticsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CreateStatementPresenter get() {
    // The manager is resolved before the listener, matching their order in the module call;
    // neither is cached between calls.
    return provideCreateStatementPresenter(module, serviceProvider.get(), analyticsProvider.get());
  }

  public static CreateStatementPresenter provideCreateStatementPresenter(StatementPresenterModule instance,
      StatementsManager service, CommandListener analytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // presenter is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateStatementPresenter(service, analytics));
  }
}
