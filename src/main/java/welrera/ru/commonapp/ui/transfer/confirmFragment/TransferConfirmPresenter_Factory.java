/*
 * Supplies a TransferConfirmPresenter by passing a CommandListener and a
 * TransactionStatusInteractor to createPresenter on a TransferConfirmPresenterFactory module. Each
 * get() pulls both dependencies from their providers and calls createPresenter again, so nothing
 * is cached here. The static provide method lets the same null-checked call run without a factory
 * instance.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment;

import app.analytics6.CommandListener;

import transactionstatus.TransactionStatusInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransferConfirmPresenter_Factory implements Factory<TransferConfirmPresenter> {
  /**
   * Instance whose createPresenter builds every presenter this factory returns.
   */
  private final TransferConfirmPresenterFactory module;

  private final Provider<CommandListener> interactorProvider;

  private final Provider<TransactionStatusInteractor> repositoryProvider;

  public TransferConfirmPresenter_Factory(
      TransferConfirmPresenterFactory module,
      Provider<CommandListener> interactorProvider,
      Provider<TransactionStatusInteractor> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TransferConfirmPresenter_Factory create(
      TransferConfirmPresenterFactory module,
      Provider<CommandListener> interactorProvider,
      Provider<TransactionStatusInteractor> repositoryProvider) {
    return new TransferConfirmPresenter_Factory(module, interactorProvider, repositoryProvider);
  }

  /**
   * Proxies {@link TransferConfirmPresenterFactory#createPresenter(CommandListener, TransactionStatusInteractor)}.
   */
  public static TransferConfirmPresenter provideTransferConfirmPresenter(
      TransferConfirmPresenterFactory instance, CommandListener interactor, TransactionStatusInteractor repository) {
    // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, repository));
  }

  @Override
  public TransferConfirmPresenter get() {
    // interactorProvider is resolved before repositoryProvider, and both are resolved again on
    // every call.
    return provideTransferConfirmPresenter(module, interactorProvider.get(), repositoryProvider.get());
  }
}
