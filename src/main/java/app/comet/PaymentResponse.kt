/*
 * Exposes an IdTextItem parsed from "Data", which only deserialization can set.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import model.response.IdTextItem

class PaymentResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: IdTextItem
        private set

    companion object
}
