package welrera.ru.commonapp.ui.bankServices.selteVia;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Returns a new SelteViaViewState on every call, so nothing is shared between calls.
 */
public class SelteViaPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelteViaViewState();
    }
}
