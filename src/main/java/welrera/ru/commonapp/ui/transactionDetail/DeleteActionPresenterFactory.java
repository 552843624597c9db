/*
 * Supplies DeleteActionPresenter instances to the Dagger graph. On each get() it pulls a
 * CommandListener and a TransactionDeleter from its two providers and passes them, with the stored
 * TransactionDetailModule, to the module's provideDeleteActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionPresenter;

import app.transactions.TransactionDeleter;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DeleteActionPresenterFactory implements Factory<DeleteActionPresenter> {
  private final TransactionDetailModule module;

  /**
   * Yields the CommandListener, which is the first argument after the module.
   */
  private final Provider<CommandListener> repositoryProvider;

  private final Provider<TransactionDeleter> actionProvider;

  public DeleteActionPresenterFactory(TransactionDetailModule module,
      Provider<CommandListener> repositoryProvider,
      Provider<TransactionDeleter> actionProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public DeleteActionPresenter get() {
    // Both providers are queried again on every get(), so whether instances are shared depends on
    // the bindings behind them, not on this factory.
    return provideDeleteActionPresenter(module, repositoryProvider.get(), actionProvider.get());
  }

  public static DeleteActionPresenterFactory create(TransactionDetailModule module,
      Provider<CommandListener> repositoryProvider,
      Provider<TransactionDeleter> actionProvider) {
    return new DeleteActionPresenterFactory(module, repositoryProvider, actionProvider);
  }

  public static DeleteActionPresenter provideDeleteActionPresenter(TransactionDetailModule module,
      CommandListener commandListener, TransactionDeleter transactionDeleter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never enters the graph.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteActionPresenter(commandListener, transactionDeleter));
  }
}
