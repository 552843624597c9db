package app.comet

import com.google.gson.annotations.SerializedName
import agreement.AgreementChanged

/**
 * Public constructor, but data is still filled only by deserialization.
 */
class AccountResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: AgreementChanged
        private set

    companion object
}
