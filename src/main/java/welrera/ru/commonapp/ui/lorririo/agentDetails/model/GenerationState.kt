/*
 * Status of a password or secret key generation request: failed, idle or running.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model

sealed class GenerationState {
    object FailedState : GenerationState()
    object IdleState : GenerationState()
    object GeneratingState : GenerationState()
}
