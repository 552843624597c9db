package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionPresenter;

/**
 * Builds a CancelActionPresenter from a transaction repository and a command listener. No
 * presenter is kept between calls.
 */
public final class CancelActionPresenterFactory implements d<CancelActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public CancelActionPresenterFactory(TransactionDetailModule module,
                                        M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                        M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static CancelActionPresenterFactory create(TransactionDetailModule module,
                                                      M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                                      M2.a_2<CommandListener> commandListenerProvider) {
        return new CancelActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository precedes the listener, as provideCancelActionPresenter expects. The result
     * goes through v2.h_2.e before return.
     */
    public static CancelActionPresenter proxyProvideCancelActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return v2.h_2.e(instance.provideCancelActionPresenter( transactionRepository, commandListener));
    }

    @Override
    public CancelActionPresenter get() {
        // Both suppliers are asked on every get().
        return proxyProvideCancelActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
