/*
 * Moxy view state provider that returns a new CurrentTariffViewImpl for each request, as the
 * presenter's view state.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CurrentTariffPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CurrentTariffViewImpl()
    }

}
