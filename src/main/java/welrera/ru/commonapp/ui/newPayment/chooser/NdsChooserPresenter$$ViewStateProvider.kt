/*
 * Gives Moxy a new ChooserListViewState each time an NdsChooserPresenter view state is requested.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NdsChooserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChooserListViewState()

}
