package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientPresenter;

/**
 * Builds a NotifyRecipientPresenter from a transaction repository and a command listener. Every
 * get() calls the module again.
 */
public final class NotifyRecipientPresenterFactory implements d<NotifyRecipientPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public NotifyRecipientPresenterFactory(TransactionDetailModule module,
                                           M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                           M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static NotifyRecipientPresenterFactory create(TransactionDetailModule module,
                                                         M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                                         M2.a_2<CommandListener> commandListenerProvider) {
        return new NotifyRecipientPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository precedes the listener, as provideNotifyRecipientPresenter expects. The result
     * is passed through v2.h_2.e before it is returned.
     */
    public static NotifyRecipientPresenter proxyProvideNotifyRecipientPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return v2.h_2.e(instance.provideNotifyRecipientPresenter( transactionRepository, commandListener));
    }

    @Override
    public NotifyRecipientPresenter get() {
        // Both suppliers are read on each call, and no presenter is cached.
        return proxyProvideNotifyRecipientPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
