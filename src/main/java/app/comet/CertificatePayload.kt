package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "ChangeCodewordResult". Built only by deserialization; reading data before "Data"
 * is set throws.
 */
class CertificatePayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: Data
        private set

    class Data(
        @SerializedName("Success")
        val isSuccess: Boolean = false,
        @SerializedName("Message")
        val message: String = ""
    )

    companion object
}
