/*
 * Gives Moxy a new SharingViewState whenever it needs the view state of the sharing presenter.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SharingViewState()
    }
}
