/*
 * Gives Moxy a new MainRepayViewState whenever it needs the view state of the main repay
 * presenter.
 */
package welrera.ru.commonapp.ui.creditLineDebt.mainFragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainRepayPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MainRepayViewState()
    }
}
