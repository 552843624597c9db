package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter;

/**
 * Builds a JalsaLiaActionPresenter that takes only a command listener. It gets no
 * repository.
 */
public final class JalsaLiaActionPresenterFactory implements d<JalsaLiaActionPresenter> {
    private final TransactionDetailModule module;

    private final M2.a_2<CommandListener> commandListenerProvider;

    public JalsaLiaActionPresenterFactory(TransactionDetailModule module,
                                                 M2.a_2<CommandListener> commandListenerProvider) {
        this.module = module;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static JalsaLiaActionPresenterFactory create(TransactionDetailModule module,
                                                               M2.a_2<CommandListener> commandListenerProvider) {
        return new JalsaLiaActionPresenterFactory(module, commandListenerProvider);
    }

    /**
     * The module result passes through v2.h_2.e before it is returned.
     */
    public static JalsaLiaActionPresenter proxyProvideJalsaLiaActionPresenter(TransactionDetailModule instance, CommandListener commandListener) {
        return v2.h_2.e(instance.provideJalsaLiaActionPresenter(commandListener));
    }

    @Override
    public JalsaLiaActionPresenter get() {
        // The listener is fetched again on each call.
        return proxyProvideJalsaLiaActionPresenter(module,  commandListenerProvider.get());
    }
}
