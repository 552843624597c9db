/*
 * Tells Moxy which view state to build for CreditCheckingPresenter: a fresh
 * CreditCheckingViewState on each request.
 */
package welrera.ru.commonapp.ui.creditline.fragments.checkingfragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreditCheckingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CreditCheckingViewState()
    }
}
