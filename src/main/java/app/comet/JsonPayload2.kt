package app.comet

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Comet message "whitebizindex". Its arrival ends the wait for the index in BelriTraInfoService,
 * which keeps the "Data" of the message as JSON text.
 */
class JsonPayload2 : BasePayload() {
    @SerializedName("Data")
    private var dataElement: JsonElement? = null

    /**
     * "Data" as JSON text, or null when the message has none.
     */
    val data: String?
        get() = dataElement?.toString()

    companion object
}
