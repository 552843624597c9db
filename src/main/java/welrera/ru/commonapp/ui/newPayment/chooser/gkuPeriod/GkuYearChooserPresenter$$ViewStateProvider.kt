/*
 * Supplies a fresh ChooserListViewState as the Moxy view state for the year chooser presenter.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod

import welrera.ru.commonapp.ui.newPayment.chooser.ChooserListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GkuYearChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChooserListViewState()
    }
}
