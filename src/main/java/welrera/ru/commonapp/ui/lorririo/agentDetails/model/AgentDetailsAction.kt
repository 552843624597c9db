/*
 * Sealed class giving the closed set of agent-details actions, so a when over it can be
 * exhaustive; objects carry no data, while data classes carry payloads that are compared by value.
 */
package welrera.ru.commonapp.ui.lorririo.agentDetails.model

import lorririo.Agent

sealed class AgentDetailsAction {
    object Started : AgentDetailsAction()
    object Cancelled : AgentDetailsAction()
    object Idle : AgentDetailsAction()

    /**
     * Each of the five field failures wraps an InputError telling which kind of check failed.
     */
    data class NameInvalid(val error: InputError) : AgentDetailsAction()
    data class PhoneInvalid(val error: InputError) : AgentDetailsAction()
    data class EmailInvalid(val error: InputError) : AgentDetailsAction()
    data class PasswordInvalid(val error: InputError) : AgentDetailsAction()
    data class SecretKeyInvalid(val error: InputError) : AgentDetailsAction()

    data class PasswordGenerated(val password: String) : AgentDetailsAction()
    data class SecretKeyGenerated(val secretKey: String) : AgentDetailsAction()
    data class AgentChanged(val agent: Agent, val pointId: String) : AgentDetailsAction()
}
