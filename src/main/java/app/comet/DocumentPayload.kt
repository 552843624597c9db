package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "BelriTraStatusChangedPush". New connection status; null data when the message has no "Data".
 */
class DocumentPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: Data? = null

    class Data(
        @SerializedName("Status")
        val status: String? = null
    )

    companion object
}
