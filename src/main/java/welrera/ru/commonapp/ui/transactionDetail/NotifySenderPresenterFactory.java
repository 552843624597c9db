/*
 * Supplies NotifySenderPresenter instances to the Dagger graph. The factory keeps the
 * TransactionDetailModule plus providers for a SyvinorService and a CommandListener. create() and
 * the constructor only store these three references; no provider is touched until get() runs. The
 * static provide method performs the actual module call and null check.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import javax.inject.Provider;

import fendavio.SyvinorService;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderPresenter;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Builds NotifySenderPresenter through the module from a SyvinorService and a CommandListener.
 */
public final class NotifySenderPresenterFactory implements Factory<NotifySenderPresenter> {
  private final TransactionDetailModule module;

  /**
   * Yields the SyvinorService, the first argument after the module.
   */
  private final Provider<SyvinorService> notifierProvider;

  /**
   * Yields the CommandListener that the module receives as its last argument.
   */
  private final Provider<CommandListener> repositoryProvider;

  public NotifySenderPresenterFactory(TransactionDetailModule module,
      Provider<SyvinorService> notifierProvider,
      Provider<CommandListener> repositoryProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotifySenderPresenter get() {
    // notifierProvider supplies the SyvinorService and repositoryProvider the CommandListener.
    // Both are resolved on every call, in the order the module method expects.
    return provideNotifySenderPresenter(module, notifierProvider.get(), repositoryProvider.get());
  }

  public static NotifySenderPresenterFactory create(TransactionDetailModule module,
      Provider<SyvinorService> notifierProvider,
      Provider<CommandListener> repositoryProvider) {
    return new NotifySenderPresenterFactory(module, notifierProvider, repositoryProvider);
  }

  public static NotifySenderPresenter provideNotifySenderPresenter(TransactionDetailModule module,
      SyvinorService syvinorService, CommandListener commandListener) {
    // If the module method returns null, a NullPointerException is thrown here, so a null
    // presenter is never returned to the graph.
    return Preconditions.checkNotNullFromProvides(module.provideNotifySenderPresenter(syvinorService, commandListener));
  }
}
