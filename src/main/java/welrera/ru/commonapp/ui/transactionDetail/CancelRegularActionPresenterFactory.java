/*
 * Produces CancelRegularActionPresenter objects for Dagger by calling
 * TransactionDetailModule.provideCancelRegularActionPresenter with a transaction repository.
 * Unlike the other cancel factories here, it takes no command listener. Only the module and one
 * repository provider are stored, and get() is the sole point where the repository is resolved.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CancelRegularActionPresenterFactory implements Factory<CancelRegularActionPresenter> {
    private final TransactionDetailModule module;

    /**
     * Resolved lazily inside get(); building the factory does not touch the repository.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    public CancelRegularActionPresenterFactory(TransactionDetailModule module,
                                               Provider<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static CancelRegularActionPresenterFactory create(TransactionDetailModule module,
                                                             Provider<TransactionRepository> transactionRepositoryProvider) {
        // Thin static wrapper over the constructor.
        return new CancelRegularActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideCancelRegularActionPresenter passes through Preconditions.checkNotNullFromProvides before return.
     */
    public static CancelRegularActionPresenter proxyProvideCancelRegularActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideCancelRegularActionPresenter( transactionRepository));
    }

    @Override
    public CancelRegularActionPresenter get() {
        // One repository lookup and one module call per invocation; no result is reused.
        return proxyProvideCancelRegularActionPresenter(module, transactionRepositoryProvider.get());
    }
}
