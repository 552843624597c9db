/*
 * Gives Dagger CancelRiskyActionPresenter objects built by
 * TransactionDetailModule.provideCancelRiskyActionPresenter. The factory holds the module plus
 * providers for a transaction repository and a command listener, and does no work until get(). At
 * that point both providers are read, and their values travel through the static proxy to the
 * module.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelRiskyActionPresenterFactory implements Factory<CancelRiskyActionPresenter> {
    /**
     * Module that owns the construction logic for this presenter.
     */
    private final TransactionDetailModule module;

    /**
     * A Provider rather than a value, so each get() receives whatever the binding currently
     * yields.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    private final Provider<CommandListener> commandListenerProvider;

    public CancelRiskyActionPresenterFactory(TransactionDetailModule module,
                                             Provider<TransactionRepository> transactionRepositoryProvider,
                                             Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static CancelRiskyActionPresenterFactory create(TransactionDetailModule module,
                                                           Provider<TransactionRepository> transactionRepositoryProvider,
                                                           Provider<CommandListener> commandListenerProvider) {
        // Equivalent to the constructor; offered as a static factory method.
        return new CancelRiskyActionPresenterFactory(module, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * The repository comes first, then the listener, matching provideCancelRiskyActionPresenter.
     * The result goes through Preconditions.checkNotNullFromProvides.
     */
    public static CancelRiskyActionPresenter proxyProvideCancelRiskyActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideCancelRiskyActionPresenter( transactionRepository, commandListener));
    }

    @Override
    public CancelRiskyActionPresenter get() {
        // The repository provider is read before the listener provider, matching the proxy's
        // parameter order.
        return proxyProvideCancelRiskyActionPresenter(module, transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
