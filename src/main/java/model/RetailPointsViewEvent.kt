package model

import app.retail.EvmeRenRegistrationInfo

/**
 * One-shot events of the retail points screen.
 */
sealed class RetailPointsViewEvent {

    /**
     * Nothing to show; posted after a point's status changes by a push.
     */
    object Idle : RetailPointsViewEvent()

    /**
     * Registration data was received, so the registration screen can be opened with it.
     */
    data class NewRegistrationSuccess(val registrationInfo: EvmeRenRegistrationInfo) : RetailPointsViewEvent()

    /**
     * A registration request failed; the message may be empty.
     */
    data class RegistrationFailed(val message: String) : RetailPointsViewEvent()
}
