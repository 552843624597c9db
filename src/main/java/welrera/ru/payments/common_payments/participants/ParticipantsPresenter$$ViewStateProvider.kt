/*
 * Supplies Moxy with the presenter's view state; each getViewState call returns a new
 * ParticipantsViewState.
 */
package welrera.ru.payments.common_payments.participants

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ParticipantsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ParticipantsViewState()
}
