/*
 * Wraps the "Data" field of a Gson response; data is read-only from outside.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import auth.dto.AuthDetails

class AgreementResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: AuthDetails
        private set

    companion object
}
