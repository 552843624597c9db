/*
 * Supplies Moxy with the view state for Me2MeRefillPresenter by building a new
 * RefillBySbpViewState on each getViewState call.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `Me2MeRefillPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RefillBySbpViewState()
    }
}
