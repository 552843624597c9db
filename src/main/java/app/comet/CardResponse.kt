/*
 * Gson wrapper for the "Data" field; the protected constructor blocks direct construction by other
 * code.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import auth2.PinVerification

class CardResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: PinVerification
        private set

    companion object
}
