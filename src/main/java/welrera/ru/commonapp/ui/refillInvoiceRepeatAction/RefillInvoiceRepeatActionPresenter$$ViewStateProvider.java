/*
 * Moxy hook that gives a RefillInvoiceRepeatActionPresenter a new
 * RefillInvoiceRepeatActionViewState, through which its view commands are queued and delivered.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RefillInvoiceRepeatActionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RefillInvoiceRepeatActionViewState();
    }
}
