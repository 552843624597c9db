/*
 * Supplies ClarifyOutcomeActionPresenter objects to Dagger from
 * TransactionDetailModule.provideClarifyOutcomeActionPresenter, which takes no arguments. With no
 * providers to hold, the factory keeps only the module. get() passes the module straight to the
 * static proxy, where a null result is rejected.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import dagger.internal.Factory;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionPresenter;
import dagger.internal.Preconditions;

public final class ClarifyOutcomeActionPresenterFactory implements Factory<ClarifyOutcomeActionPresenter> {
    private final TransactionDetailModule module;

    public ClarifyOutcomeActionPresenterFactory(TransactionDetailModule module) {
        this.module = module;
    }

    public static ClarifyOutcomeActionPresenterFactory create(TransactionDetailModule module) {
        return new ClarifyOutcomeActionPresenterFactory(module);
    }

    /**
     * The module result is passed through Preconditions.checkNotNullFromProvides before return.
     */
    public static ClarifyOutcomeActionPresenter proxyProvideClarifyOutcomeActionPresenter(TransactionDetailModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideClarifyOutcomeActionPresenter());
    }

    @Override
    public ClarifyOutcomeActionPresenter get() {
        // Calls the module on every invocation; whether the same presenter comes back depends on
        // the module.
        return proxyProvideClarifyOutcomeActionPresenter(module);
    }
}
