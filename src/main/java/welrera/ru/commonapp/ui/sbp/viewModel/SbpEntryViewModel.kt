/*
 * Chooses the first route for the SBP entry screen and emits it as a PointsRoute view event.
 * checkSbpAvailability tries its sources in a fixed order, and the first one that applies wins.
 * With no strings, no result and no selected account, it emits nothing.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import app.analytics.agents.AgentsNavigation
import android.os.Handler
import android.os.Looper
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.logic.AccountState
import app.evmeren.registration.PointsRoute.NewPointRegistration
import app.evmeren.registration.PointsRoute.NewPointRegistrationFromLanding
import app.evmeren.registration.PointsRoute.RegisteredPoints
import app.evmeren.registration.PointsRoute.LorriRioPoints
import app.evmeren.registration.PointsRoute.LorriRioService

class SbpEntryViewModel(private val accountContext: AccountState) : BaseViewModel<ViewEvent, ViewState>() {

    private fun applyResult(result: AgentsNavigation) {
        when (result) {
            is AgentsNavigation.NavigateToAgents -> getViewEvents().value = LorriRioService(result.pointId.orEmpty())
            is AgentsNavigation.AgentsStart -> getViewEvents().value = LorriRioPoints
            is AgentsNavigation.AgentsReset -> getViewEvents().value = NewPointRegistrationFromLanding
            // AgentsStop routes nowhere from this screen.
            is AgentsNavigation.AgentsStop -> Unit
        }
    }

    /**
     * Posts the registered points event after a 700 ms delay.
     */
    private fun postIdleState() {
        // postValue is used because the delayed block runs later on the main looper, outside this
        // call.
        Handler(Looper.getMainLooper()).postDelayed({
            getViewEvents().postValue(RegisteredPoints)
        }, 700)
    }

    fun checkSbpAvailability(result: AgentsNavigation?, startService: String?, showAgents: String?) {
        // A non-empty startService or showAgents takes priority. For example, startService "x"
        // with a non-null result still takes the delayed path and ignores the result.
        if (!startService.isNullOrEmpty() || !showAgents.isNullOrEmpty()) {
            postIdleState()
        } else if (result != null) {
            applyResult(result)
        } else if (accountContext.selectedAccountInfo != null) {
            // A null sbp or a null flag counts as false, which routes to NewPointRegistration.
            if (accountContext.selectedAccountInfo?.sbp?.hasRegistrationRequests == true) {
                getViewEvents().value = RegisteredPoints
            } else {
                getViewEvents().value = NewPointRegistration
            }
        }
    }
}
