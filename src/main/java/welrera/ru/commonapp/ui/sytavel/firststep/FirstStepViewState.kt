/*
 * Events that FirstStepViewModel sends to the first-step screen: validation failure, loading, and
 * create or update outcomes carrying a point id or message.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class FirstStepViewState : ViewEvent {

    object ValidationFailedState : FirstStepViewState()

    object LoadingState : FirstStepViewState()

    data class SytaVelRegistrationFailed(val text: String) : FirstStepViewState()

    data class SytaVelRegistrationSucceeded(val pointId: String) : FirstStepViewState()

    data class SytaVelUpdateFailed(private val text: String) : FirstStepViewState()

}
