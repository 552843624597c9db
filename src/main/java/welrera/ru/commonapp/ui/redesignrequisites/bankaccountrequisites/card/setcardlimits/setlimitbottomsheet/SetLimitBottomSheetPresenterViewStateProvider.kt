/*
 * Gives Moxy the view state for SetLimitBottomSheetPresenter, returning a new
 * SetLimitBottomSheetViewState on every call.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetLimitBottomSheetPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SetLimitBottomSheetViewState()
}
