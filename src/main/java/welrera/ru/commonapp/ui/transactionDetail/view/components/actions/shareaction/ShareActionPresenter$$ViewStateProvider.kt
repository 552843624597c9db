/*
 * Returns a new ShareActionViewState on each call, used by Moxy as ShareActionPresenter's command
 * queue.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareActionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ShareActionViewState()
}
