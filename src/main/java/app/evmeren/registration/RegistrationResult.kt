/*
 * Result of a registration request: success carries the registered point, failure a message; Idle
 * and TooManyRequests carry nothing.
 */
package app.evmeren.registration

import app.retail.RegisteredEvmeRen

sealed class RegistrationResult {
    object Idle : RegistrationResult()
    object TooManyRequests : RegistrationResult()
    data class RegistrationFailed(val text: String) : RegistrationResult()
    data class RegistrationSucceeded(val point: RegisteredEvmeRen) : RegistrationResult()
}
