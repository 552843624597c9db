/*
 * Gives AccountForRefillChooserPresenter a new ChooserListViewState as the Moxy view state behind
 * its viewState calls.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AccountForRefillChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooserListViewState()
    }
}
