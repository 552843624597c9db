package registration

import java.io.Serializable

/**
 * Why a phone payment could not go on because of the client's SBP registration: either the client
 * is not connected to SBP yet, or connecting failed with [cause].
 */
sealed class SbpRegistrationError : Serializable {
    object NotRegistered : SbpRegistrationError()

    class RegistrationFailed(val cause: Throwable) : SbpRegistrationError()
}
