package app.comet

import com.google.gson.annotations.SerializedName
import model.response.IdTextItem

/**
 * Comet message "CardsToActivationError". getData throws when the message had no "Data".
 */
class StatementPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    private val data: IdTextItem? = null

    fun getData(): IdTextItem = data!!

    companion object
}
