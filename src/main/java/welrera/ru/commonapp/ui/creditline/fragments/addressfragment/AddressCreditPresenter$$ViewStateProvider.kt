/*
 * Tells Moxy which view state to build for AddressCreditPresenter: a fresh AddressCreditViewState
 * on each request.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressCreditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressCreditViewState()
    }
}
