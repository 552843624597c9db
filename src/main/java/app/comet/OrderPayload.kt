package app.comet

import com.google.gson.annotations.SerializedName
import app.card2.CardChangePinDto

/**
 * Comet message "CardChangePinResult". Built only by deserialization; reading data before "Data" is set throws.
 */
class OrderPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: CardChangePinDto
        private set

    companion object
}
