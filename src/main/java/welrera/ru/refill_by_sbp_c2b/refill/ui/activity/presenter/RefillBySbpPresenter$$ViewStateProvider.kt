/*
 * Supplies Moxy with a new RefillViewState instance as this presenter's view state.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillBySbpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RefillViewState()
    }
}
