/*
 * Gives Moxy a new SetMireLixViewState on each call, so no view state is shared between
 * presenters.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetMireLixPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SetMireLixViewState()
}
