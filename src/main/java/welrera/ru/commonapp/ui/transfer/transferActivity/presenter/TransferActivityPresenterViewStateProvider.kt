/*
 * Gives Moxy the view state for TransferActivityPresenter, so the view commands it issues are kept
 * and replayed.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.presenter

import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferActivityViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its name
class `TransferActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

  /**
   * Each call builds a new view state.
   */
  override fun getViewState(): MvpViewState<out MvpView> = TransferActivityViewState()

}
