/*
 * Hands Moxy a new ChangeTariffViewState for CancelChangeTariffPresenter; the presenter's
 * getViewState() calls go through this object.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff;

import app.tariff2.ChangeTariffViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CancelChangeTariffPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeTariffViewState();
    }
}
