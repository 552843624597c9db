/*
 * Outcome of a new registration: success carries the returned info, failure a text message, and
 * Idle carries no data.
 */
package app.evmeren.registration

import app.retail.EvmeRenRegistrationInfo

sealed class NewRegistrationOutcome {
    data class NewRegistrationSuccess(val info: EvmeRenRegistrationInfo) : NewRegistrationOutcome()
    data class RegistrationFailed(val text: String) : NewRegistrationOutcome()
    object Idle : NewRegistrationOutcome()
}
