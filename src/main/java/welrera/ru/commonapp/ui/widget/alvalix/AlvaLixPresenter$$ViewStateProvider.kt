/*
 * Supplies Moxy with the view state for AlvaLixPresenter, a new AlvaLixViewState each call.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AlvaLixPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AlvaLixViewState()
}
