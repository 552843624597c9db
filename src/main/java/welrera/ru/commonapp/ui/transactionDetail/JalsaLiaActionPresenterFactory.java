/*
 * Supplies JalsaLiaActionPresenter objects to Dagger via
 * TransactionDetailModule.provideJalsaLiaActionPresenter. The factory stores the module and a
 * single command listener provider. get() resolves the listener and passes it with the module to
 * the static proxy.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import app.analytics6.CommandListener;
import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a JalsaLiaActionPresenter that takes only a command listener. It gets no
 * repository.
 */
public final class JalsaLiaActionPresenterFactory implements Factory<JalsaLiaActionPresenter> {
    /**
     * Module holding the provide method; fixed for the factory's lifetime.
     */
    private final TransactionDetailModule module;

    /**
     * Resolved on each get(); it is the presenter's only dependency.
     */
    private final Provider<CommandListener> commandListenerProvider;

    public JalsaLiaActionPresenterFactory(TransactionDetailModule module,
                                                 Provider<CommandListener> commandListenerProvider) {
        this.module = module;
        this.commandListenerProvider = commandListenerProvider;
    }

    public static JalsaLiaActionPresenterFactory create(TransactionDetailModule module,
                                                               Provider<CommandListener> commandListenerProvider) {
        // Static wrapper for the constructor with no added checks.
        return new JalsaLiaActionPresenterFactory(module, commandListenerProvider);
    }

    /**
     * The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static JalsaLiaActionPresenter proxyProvideJalsaLiaActionPresenter(TransactionDetailModule instance, CommandListener commandListener) {
        return Preconditions.checkNotNullFromProvides(instance.provideJalsaLiaActionPresenter(commandListener));
    }

    @Override
    public JalsaLiaActionPresenter get() {
        // No caching: a second call resolves the listener and calls the module again.
        return proxyProvideJalsaLiaActionPresenter(module,  commandListenerProvider.get());
    }
}
