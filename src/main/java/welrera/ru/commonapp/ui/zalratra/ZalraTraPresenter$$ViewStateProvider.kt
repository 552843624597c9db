/*
 * Gives Moxy a new ZalraTraViewState for each ZalraTraPresenter.
 */
package welrera.ru.commonapp.ui.zalratra

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZalraTraPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ZalraTraViewState()
}
