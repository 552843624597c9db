/*
 * Chooses the host's starting step. An explicit AgentsNavigation takes priority; otherwise, a
 * selected account leads to the second step.
 */
package welrera.ru.commonapp.ui.sytavel

import app.analytics6.CommandListener
import app.analytics.events.StartedOnboardingEvent
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.logic.AccountState
import app.analytics.agents.AgentsNavigation

class SytaVelViewModel(
    private val accountContext: AccountState,
    private val analyticsTracker: CommandListener,
) : BaseViewModel<Unit, SytaVelState>() {

    /**
     * Only AgentsStop has an effect: it logs StartedOnboardingEvent, then posts
     * FirstStepNavigation. Any other kind posts nothing, so the host does not navigate.
     */
    private fun handleNavigationEvent(navigation: AgentsNavigation) {
        when (navigation) {
            is AgentsNavigation.AgentsStop -> {
                analyticsTracker.onCommand(StartedOnboardingEvent())
                getState().value = SytaVelState.FirstStepNavigation
            }
            else -> Unit
        }
    }

    /**
     * The branch order matters. A non-null navigation wins even when an account is selected, so a
     * navigation other than AgentsStop with a selected account posts nothing. When both are
     * absent, the state stays unset.
     */
    fun handleInitialNavigation(navigation: AgentsNavigation?) {
        when {
            navigation != null -> handleNavigationEvent(navigation)
            accountContext.getSelectedAccountInfo() != null -> getState().value = SytaVelState.SecondStepNavigation
            else -> Unit
        }
    }
}
