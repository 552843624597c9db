/*
 * Gives Moxy a new CreditRequestViewState whenever it needs the view state of the credit request
 * presenter.
 */
package welrera.ru.commonapp.ui.creditline.fragments.requestfragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CreditRequestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CreditRequestViewState()
    }
}
