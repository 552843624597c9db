/*
 * Supplies the presenter's view state: every request returns a new SbpConfirmationViewState.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RefillAccountAnotherBankPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SbpConfirmationViewState()
    }
}
