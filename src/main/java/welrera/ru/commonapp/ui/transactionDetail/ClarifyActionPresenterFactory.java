/*
 * Hands Dagger ClarifyActionPresenter objects by calling
 * TransactionDetailModule.provideClarifyActionPresenter. The module and its providers are stored
 * when the factory is made through the constructor or create. Each get() resolves the service, the
 * repository and the listener in that order. It then routes them through the static proxy, which
 * throws if the module yields null.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import fendavio.SyvinorService;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ClarifyActionPresenter from three dependencies: syvinor service, transaction
 * repository, command listener. Nothing is kept between calls.
 */
public final class ClarifyActionPresenterFactory implements Factory<ClarifyActionPresenter> {
    /**
     * The module whose provide method creates the presenter; it is not replaced after
     * construction.
     */
    private final TransactionDetailModule module;

    /**
     * Provider for the SyvinorService dependency; it is asked first in get().
     */
    private final Provider<SyvinorService> syvinorServiceProvider;

    /**
     * Resolved second in get(), after the service.
     */
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    /**
     * Resolved last in get().
     */
    private final Provider<CommandListener> commandListenerProvider;

    public ClarifyActionPresenterFactory(TransactionDetailModule module,
                                         Provider<SyvinorService> syvinorServiceProvider,
                                         Provider<TransactionRepository> transactionRepositoryProvider,
                                         Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.syvinorServiceProvider = syvinorServiceProvider;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static ClarifyActionPresenterFactory create(TransactionDetailModule module,
                                                       Provider<SyvinorService> syvinorServiceProvider,
                                                       Provider<TransactionRepository> transactionRepositoryProvider,
                                                       Provider<CommandListener> commandListenerProvider) {
        // Static shortcut for the constructor, with the same four arguments in the same order.
        return new ClarifyActionPresenterFactory(module, syvinorServiceProvider, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * Arguments follow provideClarifyActionPresenter: service, repository, listener. Their types
     * all differ, so a swapped order fails to compile. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ClarifyActionPresenter proxyProvideClarifyActionPresenter(TransactionDetailModule instance, SyvinorService syvinorService, TransactionRepository transactionRepository, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideClarifyActionPresenter(syvinorService, transactionRepository, commandListener));
    }

    @Override
    public ClarifyActionPresenter get() {
        // If one provider throws, the call stops before later providers are asked or the module
        // runs.
        return proxyProvideClarifyActionPresenter(module, syvinorServiceProvider.get(), transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
