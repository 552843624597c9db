package welrera.ru.commonapp.ui.transactionDetail;

import v2.d;
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionPresenter;

/**
 * Needs nothing but the module. Every get() asks provideClarifyOutcomeActionPresenter for its
 * presenter.
 */
public final class ClarifyOutcomeActionPresenterFactory implements d<ClarifyOutcomeActionPresenter> {
    private final TransactionDetailModule module;

    public ClarifyOutcomeActionPresenterFactory(TransactionDetailModule module) {
        this.module = module;
    }

    public static ClarifyOutcomeActionPresenterFactory create(TransactionDetailModule module) {
        return new ClarifyOutcomeActionPresenterFactory(module);
    }

    /**
     * The module result is passed through v2.h_2.e before return.
     */
    public static ClarifyOutcomeActionPresenter proxyProvideClarifyOutcomeActionPresenter(TransactionDetailModule instance) {
        return v2.h_2.e(instance.provideClarifyOutcomeActionPresenter());
    }

    @Override
    public ClarifyOutcomeActionPresenter get() {
        return proxyProvideClarifyOutcomeActionPresenter(module);
    }
}
