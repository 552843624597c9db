/*
 * Supplies the refill presenter with a fresh RefillFenbeRioActionViewState each time the provider
 * is asked for one.
 */
package welrera.ru.commonapp.ui.refillFenbeRioAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillFenbeRioPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RefillFenbeRioActionViewState()
    }
}
