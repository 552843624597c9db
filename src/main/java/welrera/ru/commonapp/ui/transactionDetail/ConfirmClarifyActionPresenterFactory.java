package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionPresenter;

/**
 * Builds a ConfirmClarifyActionPresenter from the transaction repository alone. Each get() goes
 * back to the module.
 */
public final class ConfirmClarifyActionPresenterFactory implements d<ConfirmClarifyActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    public ConfirmClarifyActionPresenterFactory(TransactionDetailModule module,
                                                M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static ConfirmClarifyActionPresenterFactory create(TransactionDetailModule module,
                                                              M2.a_2<TransactionRepository> transactionRepositoryProvider) {
        return new ConfirmClarifyActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideConfirmClarifyActionPresenter passes through v2.h_2.e before it is
     * returned.
     */
    public static ConfirmClarifyActionPresenter proxyProvideConfirmClarifyActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return v2.h_2.e(instance.provideConfirmClarifyActionPresenter(transactionRepository));
    }

    @Override
    public ConfirmClarifyActionPresenter get() {
        // The repository is fetched fresh on every call, and no presenter is cached.
        return proxyProvideConfirmClarifyActionPresenter(module, transactionRepositoryProvider.get());
    }
}
