/*
 * Gives Dagger NotifyRecipientPresenter objects made by
 * TransactionDetailModule.provideNotifyRecipientPresenter from a transaction repository and a
 * command listener. Construction only records the module and both providers. get() reads the
 * repository provider, then the listener provider, and passes the values through the static proxy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotifyRecipientPresenterFactory implements Factory<NotifyRecipientPresenter> {
    /**
     * Module that constructs the presenter; the same instance is used for every get().
     */
    private final TransactionDetailModule module;

    /**
     * Looked up only inside get(), never during construction.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    private final Provider<CommandListener> commandListenerProvider;

    public NotifyRecipientPresenterFactory(TransactionDetailModule module,
                                           Provider<TransactionRepository> transactionRepositoryProvider,
                                           Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static NotifyRecipientPresenterFactory create(TransactionDetailModule module,
                                                         Provider<TransactionRepository> transactionRepositoryProvider,
                                                         Provider<CommandListener> commandListenerProvider) {
        // Same as the constructor, provided as a static method.
        return new NotifyRecipientPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository precedes the listener, as provideNotifyRecipientPresenter expects. The result
     * is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NotifyRecipientPresenter proxyProvideNotifyRecipientPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotifyRecipientPresenter( transactionRepository, commandListener));
    }

    @Override
    public NotifyRecipientPresenter get() {
        // If the repository provider throws, the listener is never requested and the module is not
        // called.
        return proxyProvideNotifyRecipientPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
