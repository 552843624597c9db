/*
 * Gives Moxy a TransferPurposeViewState as the view state for this presenter.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PurposeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = TransferPurposeViewState()
}
