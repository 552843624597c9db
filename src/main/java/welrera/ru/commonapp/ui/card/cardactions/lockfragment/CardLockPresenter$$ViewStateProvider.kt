/*
 * Gives Moxy a new LockReasonsViewState, imported from the analytics package, on each getViewState
 * call.
 */
package welrera.ru.commonapp.ui.card.cardactions.lockfragment

import analytics.LockReasonsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardLockPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LockReasonsViewState()
}
