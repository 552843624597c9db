package welrera.ru.commonapp.ui.transfer.confirmFragment;

import app.analytics6.CommandListener;

import transactionstatus.TransactionStatusInteractor;

import v2.d;

/**
 * Builds a new presenter on every get(): both providers are asked again and createPresenter is
 * called each time, so nothing is cached at this level.
 */
public final class TransferConfirmPresenter_Factory implements d<TransferConfirmPresenter> {
  private final TransferConfirmPresenterFactory module;

  private final M2.a_2<CommandListener> interactorProvider;

  private final M2.a_2<TransactionStatusInteractor> repositoryProvider;

  public TransferConfirmPresenter_Factory(
      TransferConfirmPresenterFactory module,
      M2.a_2<CommandListener> interactorProvider,
      M2.a_2<TransactionStatusInteractor> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static creation helper, the same as the constructor; it keeps the module and both providers as
   * given.
   */
  public static TransferConfirmPresenter_Factory create(
      TransferConfirmPresenterFactory module,
      M2.a_2<CommandListener> interactorProvider,
      M2.a_2<TransactionStatusInteractor> repositoryProvider) {
    return new TransferConfirmPresenter_Factory(module, interactorProvider, repositoryProvider);
  }

  /**
   * Proxies {@link TransferConfirmPresenterFactory#createPresenter(CommandListener, TransactionStatusInteractor)}.
   */
  public static TransferConfirmPresenter provideTransferConfirmPresenter(
      TransferConfirmPresenterFactory instance, CommandListener interactor, TransactionStatusInteractor repository) {
    return v2.h_2.e(instance.createPresenter(interactor, repository));
  }

  @Override
  public TransferConfirmPresenter get() {
    return provideTransferConfirmPresenter(module, interactorProvider.get(), repositoryProvider.get());
  }
}
