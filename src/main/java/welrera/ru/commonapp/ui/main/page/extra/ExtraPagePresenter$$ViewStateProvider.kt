/*
 * Gives Moxy a new ExtraPageViewState for ExtraPagePresenter on each getViewState call.
 */
package welrera.ru.commonapp.ui.main.page.extra

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ExtraPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ExtraPageViewState()
}
