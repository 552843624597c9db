/*
 * Gives GkuRequisitesChooserPresenter a ChooserListViewState, which Moxy uses as the view state
 * between the presenter and its view.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GkuRequisitesChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooserListViewState()
    }
}
