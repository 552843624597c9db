/*
 * Supplies SendToBankActionPresenter instances to the Dagger graph. Each get() resolves a
 * TransactionRepository and a CommandListener and passes them, in that order, to the stored
 * TransactionDetailModule's provideSendToBankActionPresenter.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionPresenter;

import app.analytics6.CommandListener;

import app.qr.TransactionRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SendToBankActionPresenterFactory implements Factory<SendToBankActionPresenter> {
  private final TransactionDetailModule module;

  private final Provider<TransactionRepository> transactionProvider;

  private final Provider<CommandListener> repositoryProvider;

  public SendToBankActionPresenterFactory(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommandListener> repositoryProvider) {
    this.module = module;
    this.transactionProvider = transactionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendToBankActionPresenter get() {
    // Dependencies are resolved per call; this factory holds no presenter between calls.
    return provideSendToBankActionPresenter(module, transactionProvider.get(), repositoryProvider.get());
  }

  public static SendToBankActionPresenterFactory create(TransactionDetailModule module,
      Provider<TransactionRepository> transactionProvider,
      Provider<CommandListener> repositoryProvider) {
    return new SendToBankActionPresenterFactory(module, transactionProvider, repositoryProvider);
  }

  public static SendToBankActionPresenter provideSendToBankActionPresenter(
      TransactionDetailModule module, TransactionRepository transactionRepository,
      CommandListener commandListener) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.provideSendToBankActionPresenter(transactionRepository, commandListener));
  }
}
