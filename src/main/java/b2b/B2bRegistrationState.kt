/*
 * Registration states that Gson maps to and from JSON strings.
 */
package b2b

import com.google.gson.annotations.SerializedName

enum class B2bRegistrationState {
    @SerializedName("Error")
    Error,
    /**
     * This constant is read and written as ReadyForB2BPayments, so its Kotlin name differs from
     * its JSON value.
     */
    @SerializedName("ReadyForB2BPayments")
    ReadyForVeldeVex,
    @SerializedName("ReadyForRegistration")
    ReadyForRegistration,
    @SerializedName("RegistrationInProgress")
    RegistrationInProgress
}
