package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionPresenter;

/**
 * Builds a CancelRiskyActionPresenter from a transaction repository and a command listener. No
 * instance is cached here.
 */
public final class CancelRiskyActionPresenterFactory implements d<CancelRiskyActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public CancelRiskyActionPresenterFactory(TransactionDetailModule module,
                                             M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                             M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static CancelRiskyActionPresenterFactory create(TransactionDetailModule module,
                                                           M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                                           M2.a_2<CommandListener> commandListenerProvider) {
        return new CancelRiskyActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository comes first, then the listener, matching provideCancelRiskyActionPresenter.
     * The result goes through v2.h_2.e.
     */
    public static CancelRiskyActionPresenter proxyProvideCancelRiskyActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return v2.h_2.e(instance.provideCancelRiskyActionPresenter( transactionRepository, commandListener));
    }

    @Override
    public CancelRiskyActionPresenter get() {
        // Both suppliers are read anew on every get().
        return proxyProvideCancelRiskyActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
