package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionPresenter;

/**
 * Builds a ConfirmActionPresenter from the transaction repository alone. No instance is kept.
 */
public final class ConfirmActionPresenterFactory implements d<ConfirmActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    public ConfirmActionPresenterFactory(TransactionDetailModule module,
                                         M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static ConfirmActionPresenterFactory create(TransactionDetailModule module,
                                                       M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        return new ConfirmActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideConfirmActionPresenter passes through v2.h_2.e before it is returned.
     */
    public static ConfirmActionPresenter proxyProvideConfirmActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return v2.h_2.e(instance.provideConfirmActionPresenter(transactionRepository));
    }

    @Override
    public ConfirmActionPresenter get() {
        // The repository is fetched again on each call.
        return proxyProvideConfirmActionPresenter(module, transactionRepositoryProvider.get());
    }
}
