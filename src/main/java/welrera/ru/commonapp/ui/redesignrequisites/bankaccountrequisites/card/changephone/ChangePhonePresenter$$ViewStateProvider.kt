/*
 * Gives Moxy a new ChangePhoneViewState on each call, so no view state is shared between
 * presenters.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChangePhonePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ChangePhoneViewState()
}
