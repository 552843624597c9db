package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import app.qr.TransactionRepository;
import fendavio.SyvinorService;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionPresenter;

/**
 * Builds a ClarifyActionPresenter from three dependencies: syvinor service, transaction
 * repository, command listener. Nothing is kept between calls.
 */
public final class ClarifyActionPresenterFactory implements d<ClarifyActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<SyvinorService> syvinorServiceProvider;

    private final M2.a_2<TransactionRepository> transactionRepositoryProvider;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public ClarifyActionPresenterFactory(TransactionDetailModule module,
                                         M2.a_2<SyvinorService> syvinorServiceProvider,
                                         M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                         M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.syvinorServiceProvider = syvinorServiceProvider;
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static ClarifyActionPresenterFactory create(TransactionDetailModule module,
                                                       M2.a_2<SyvinorService> syvinorServiceProvider,
                                                       M2.a_2<TransactionRepository> transactionRepositoryProvider,
                                                       M2.a_2<CommandListener> commandListenerProvider) {
        return new ClarifyActionPresenterFactory(module, syvinorServiceProvider, transactionRepositoryProvider, commandListenerProvider);
    }

    /**
     * Arguments follow provideClarifyActionPresenter: service, repository, listener. Their types
     * all differ, so a swapped order fails to compile. The result passes through v2.h_2.e.
     */
    public static ClarifyActionPresenter proxyProvideClarifyActionPresenter(TransactionDetailModule instance, SyvinorService syvinorService, TransactionRepository transactionRepository, CommandListener commandListener) {
        return v2.h_2.e(instance.provideClarifyActionPresenter(syvinorService, transactionRepository, commandListener));
    }

    @Override
    public ClarifyActionPresenter get() {
        // All three suppliers are asked on every get().
        return proxyProvideClarifyActionPresenter(module, syvinorServiceProvider.get(), transactionRepositoryProvider.get(), commandListenerProvider.get());
    }
}
