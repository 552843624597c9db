/*
 * Gives Moxy a fresh DeleteActionViewState for each DeleteActionPresenter, which relays the
 * presenter's commands to attached views.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeleteActionPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return DeleteActionViewState()
  }
}
