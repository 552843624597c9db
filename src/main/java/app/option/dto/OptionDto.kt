/*
 * Holds a tariff option as Gson reads it from JSON: price, activity date, connection counts,
 * button visibility, status and descriptive text. Any field missing from the JSON keeps its
 * initial value, so counts stay 0 and flags stay false.
 */
package app.option.dto

import com.google.gson.annotations.SerializedName
import java.util.Date
import task.dto.MessagePayloadDto

class OptionDto {
    @SerializedName("Price") var price: String? = null
    @SerializedName("TariffOption") var tariffOption: String? = null
    @SerializedName("ActiveUntil") var activeUntil: Date? = null
    @SerializedName("Name") var name: String? = null
    @SerializedName("Description") var description: String? = null
    @SerializedName("CountConnected") var countConnected: Int = 0
    @SerializedName("CountSuspended") var countSuspended: Int = 0
    @SerializedName("ShowButton") var showButton: Boolean = false
    @SerializedName("ShowDisconnectButton") var showDisconnectButton: Boolean = false
    @SerializedName("Status") var status: String? = null
    /**
     * A list of lists of MessagePayloadDto; it stays null, not empty, when the key is missing.
     */
    @SerializedName("DescriptionPayload") var descriptionPayload: List<List<MessagePayloadDto>>? = null
    @SerializedName("Tooltips") var tooltips: List<String>? = null

}
