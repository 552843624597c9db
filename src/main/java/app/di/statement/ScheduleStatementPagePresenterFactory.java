/*
 * Supplies the schedule statement page presenter from three dependencies. get() resolves the
 * StatementsManager, AccountState and CommandListener providers and passes them, with the stored
 * module, to the static provide method. That method delegates to the module's
 * provideScheduleStatementPagePresenter and rejects a null result.
 */
package app.di.statement;

import app.analytics6.CommandListener;
import app.statements.StatementsManager;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleStatementPagePresenterFactory implements Factory<ScheduleStatementPagePresenter> {
  private final StatementPresenterModule module;

  private final Provider<StatementsManager> serviceProvider;

  /**
   * Supplies the AccountState passed as the second argument to the module method.
   */
  private final Provider<AccountState> accountsServiceProvider;

  /**
   * Supplies the CommandListener passed last to the module method.
   */
  private final Provider<CommandListener> analyticsProvider;

  public ScheduleStatementPagePresenterFactory(StatementPresenterModule module,
      Provider<StatementsManager> serviceProvider,
      Provider<AccountState> accountsServiceProvider,
      Provider<CommandListener> analyticsProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScheduleStatementPagePresenter get() {
    // Providers are resolved left to right on every call; no value is kept between calls, so each
    // get() goes back to the module.
    return provideScheduleStatementPagePresenter(module, serviceProvider.get(), accountsServiceProvider.get(),
        analyticsProvider.get());
  }

  public static ScheduleStatementPagePresenter provideScheduleStatementPagePresenter(
      StatementPresenterModule instance, StatementsManager service, AccountState accountsService,
      CommandListener analytics) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // page.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleStatementPagePresenter(service, accountsService, analytics));
  }
}
