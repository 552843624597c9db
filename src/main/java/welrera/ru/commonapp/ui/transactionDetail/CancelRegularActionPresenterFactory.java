package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionPresenter;

/**
 * Builds a CancelRegularActionPresenter from the transaction repository alone. Unlike the other
 * cancel factories, no command listener is passed.
 */
public final class CancelRegularActionPresenterFactory implements d<CancelRegularActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    public CancelRegularActionPresenterFactory(TransactionDetailModule module,
                                               M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static CancelRegularActionPresenterFactory create(TransactionDetailModule module,
                                                             M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        return new CancelRegularActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideCancelRegularActionPresenter passes through v2.h_2.e before return.
     */
    public static CancelRegularActionPresenter proxyProvideCancelRegularActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return v2.h_2.e(instance.provideCancelRegularActionPresenter( transactionRepository));
    }

    @Override
    public CancelRegularActionPresenter get() {
        return proxyProvideCancelRegularActionPresenter(module, transactionRepositoryProvider.get());
    }
}
