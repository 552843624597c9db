/*
 * Supplies Moxy with a fresh RefillByInvoiceViewState whenever it needs view state for this
 * presenter.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RefillByInvoicePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RefillByInvoiceViewState();
    }
}
