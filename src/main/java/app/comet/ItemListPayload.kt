package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "CardsToActivationUpdate": the card orders waiting for activation. An absent
 * "Data" reads as an empty list.
 */
class ItemListPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    private val data: List<Item>? = null

    fun getData(): List<Item> = data.orEmpty()

    class Item {
        @SerializedName("RequestId")
        private val requestId: String? = null

        fun getRequestId(): String = requestId.orEmpty()
    }

    companion object
}
