/*
 * Creates ConfirmActionPresenter objects for Dagger by passing a transaction repository to
 * TransactionDetailModule.provideConfirmActionPresenter. The factory records the module and a
 * repository provider at construction and defers every lookup to get(). get() sends the repository
 * through the static proxy and returns the presenter it gets back.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmActionPresenterFactory implements Factory<ConfirmActionPresenter> {
    private final TransactionDetailModule module;

    /**
     * Read once per get() call and never at construction.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    public ConfirmActionPresenterFactory(TransactionDetailModule module,
                                         Provider<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static ConfirmActionPresenterFactory create(TransactionDetailModule module,
                                                       Provider<TransactionRepository> transactionRepositoryProvider) {
        // Static alternative to the constructor with no extra logic.
        return new ConfirmActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideConfirmActionPresenter passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ConfirmActionPresenter proxyProvideConfirmActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfirmActionPresenter(transactionRepository));
    }

    @Override
    public ConfirmActionPresenter get() {
        // Each call yields whatever the module builds for the current repository value; this
        // factory keeps no copy.
        return proxyProvideConfirmActionPresenter(module, transactionRepositoryProvider.get());
    }
}
