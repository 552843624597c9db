/*
 * Snapshot of the agent details screen published through viewState: one flag for a running save or
 * create, plus the generation status of the password and the secret key.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model

internal data class AgentDetailsViewState(
    val inProgress: Boolean = false,
    val passwordGenerationState: GenerationState = GenerationState.IdleState,
    val secretKeyGenerationState: GenerationState = GenerationState.IdleState,
) {
    /**
     * Replaces the generated toString, so log output starts with LorriRioAgentDetailsViewState.
     */
    override fun toString(): String =
        "LorriRioAgentDetailsViewState(inProgress=" + inProgress + ", passwordGenerationState=" + passwordGenerationState +
            ", secretKeyGenerationState=" + secretKeyGenerationState + ")"
}
