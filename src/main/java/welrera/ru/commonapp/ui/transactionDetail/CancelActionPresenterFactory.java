/*
 * Supplies CancelActionPresenter objects to Dagger by delegating to
 * TransactionDetailModule.provideCancelActionPresenter. The constructor and create only store the
 * module and two providers, so no dependency is resolved at that point. When get() runs, it pulls
 * the transaction repository and the command listener from their providers. It then passes them,
 * with the module, to the static proxy method.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelActionPresenterFactory implements Factory<CancelActionPresenter> {
    /**
     * Module instance whose provide method builds the presenter; the same instance serves every
     * get() call.
     */
    private final TransactionDetailModule module;

    /**
     * Kept as a Provider, not an instance, so the repository is obtained only when get() runs.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    private final Provider<CommandListener> commandListenerProvider;

    public CancelActionPresenterFactory(TransactionDetailModule module,
                                        Provider<TransactionRepository> transactionRepositoryProvider,
                                        Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static CancelActionPresenterFactory create(TransactionDetailModule module,
                                                      Provider<TransactionRepository> transactionRepositoryProvider,
                                                      Provider<CommandListener> commandListenerProvider) {
        // Same as calling the constructor; no argument checks happen here.
        return new CancelActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository precedes the listener, as provideCancelActionPresenter expects. The result
     * goes through Preconditions.checkNotNullFromProvides before return.
     */
    public static CancelActionPresenter proxyProvideCancelActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideCancelActionPresenter( transactionRepository, commandListener));
    }

    @Override
    public CancelActionPresenter get() {
        // The factory caches nothing: each call asks both providers again and invokes the module
        // method again.
        return proxyProvideCancelActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
