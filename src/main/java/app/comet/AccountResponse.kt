/*
 * Holds the object parsed from the "Data" JSON field; only Gson deserialization assigns data.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import sytavel.SytaVelAgreementChanged

class AccountResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: SytaVelAgreementChanged
        private set

    companion object
}
