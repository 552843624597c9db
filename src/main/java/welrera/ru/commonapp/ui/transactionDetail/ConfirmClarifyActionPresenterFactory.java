/*
 * Provides ConfirmClarifyActionPresenter objects to Dagger, delegating construction to
 * TransactionDetailModule.provideConfirmClarifyActionPresenter with a single transaction
 * repository. Only the module and that provider are stored. get() resolves the repository, invokes
 * the module through the static proxy and returns the result.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.qr.TransactionRepository;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmClarifyActionPresenterFactory implements Factory<ConfirmClarifyActionPresenter> {
    /**
     * Module carrying the provide method; the factory never replaces it.
     */
    private final TransactionDetailModule module;

    /**
     * Kept as a provider so the repository is looked up lazily, on each get().
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    public ConfirmClarifyActionPresenterFactory(TransactionDetailModule module,
                                                Provider<TransactionRepository> transactionRepositoryProvider) {
        this.module = module;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
    }

    public static ConfirmClarifyActionPresenterFactory create(TransactionDetailModule module,
                                                              Provider<TransactionRepository> transactionRepositoryProvider) {
        return new ConfirmClarifyActionPresenterFactory(module, transactionRepositoryProvider);
    }

    /**
     * The result of provideConfirmClarifyActionPresenter passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static ConfirmClarifyActionPresenter proxyProvideConfirmClarifyActionPresenter(TransactionDetailModule instance, TransactionRepository transactionRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfirmClarifyActionPresenter(transactionRepository));
    }

    @Override
    public ConfirmClarifyActionPresenter get() {
        // A null from the module surfaces here as an exception thrown by the proxy's null check.
        return proxyProvideConfirmClarifyActionPresenter(module, transactionRepositoryProvider.get());
    }
}
