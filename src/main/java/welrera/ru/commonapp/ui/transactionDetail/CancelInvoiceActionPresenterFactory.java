package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionPresenter;

/**
 * Builds a CancelInvoiceActionPresenter from a transaction repository and a command listener.
 * Every get() goes back to the module.
 */
public final class CancelInvoiceActionPresenterFactory implements d<CancelInvoiceActionPresenter> {
  private final TransactionDetailModule module;

  private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

  private final M2.a_2<CommandListener> commandListenerProvider;

  public CancelInvoiceActionPresenterFactory(TransactionDetailModule module,
                                             M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                             M2.a_2<CommandListener> commandListenerProvider) {
    this.module = module;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static CancelInvoiceActionPresenterFactory create(TransactionDetailModule module,
                                                           M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                                           M2.a_2<CommandListener> commandListenerProvider) {
    return new CancelInvoiceActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
  }

  /**
   * Argument order matches provideCancelInvoiceActionPresenter: repository, then listener. The
   * module result passes through v2.h_2.e.
   */
  public static CancelInvoiceActionPresenter proxyProvideCancelInvoiceActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
    return v2.h_2.e(instance.provideCancelInvoiceActionPresenter(transactionRepository, commandListener));
  }

  @Override
  public CancelInvoiceActionPresenter get() {
    // Fresh values are fetched from both suppliers on each call.
    return proxyProvideCancelInvoiceActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
  }
}
