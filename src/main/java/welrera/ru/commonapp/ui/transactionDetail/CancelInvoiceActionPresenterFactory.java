/*
 * Builds CancelInvoiceActionPresenter objects for Dagger through
 * TransactionDetailModule.provideCancelInvoiceActionPresenter. The module and the repository and
 * listener providers are captured at construction. get() resolves the two providers in that order
 * and forwards the values to the static proxy, which returns the module's result.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelInvoiceActionPresenterFactory implements Factory<CancelInvoiceActionPresenter> {
  /**
   * Target of the provide call; shared by all presenters this factory produces.
   */
  private final TransactionDetailModule module;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Provider for the command listener handed to the presenter; it is read again on each get().
   */
  private final Provider<CommandListener> commandListenerProvider;

  public CancelInvoiceActionPresenterFactory(TransactionDetailModule module,
                                             Provider<TransactionRepository> transactionRepositoryProvider,
                                             Provider<CommandListener> commandListenerProvider) {
    this.module = module;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static CancelInvoiceActionPresenterFactory create(TransactionDetailModule module,
                                                           Provider<TransactionRepository> transactionRepositoryProvider,
                                                           Provider<CommandListener> commandListenerProvider) {
    // Static entry point that just wraps the constructor.
    return new CancelInvoiceActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
  }

  /**
   * Argument order matches provideCancelInvoiceActionPresenter: repository, then listener. The
   * module result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CancelInvoiceActionPresenter proxyProvideCancelInvoiceActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelInvoiceActionPresenter(transactionRepository, commandListener));
  }

  @Override
  public CancelInvoiceActionPresenter get() {
    // If the module method returns null, the null check in the proxy throws here rather than
    // handing null to the caller.
    return proxyProvideCancelInvoiceActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
  }
}
