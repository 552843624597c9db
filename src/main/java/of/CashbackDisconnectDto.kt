/*
 * Gson reads the title, description, toggle text, pay sum and number shown for disconnecting
 * cashback.
 */
package of

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys keep them; SumPay comes as a string that defaults
 * to "0", not a number.
 */
data class CashbackDisconnectDto(
    @SerializedName("Title") val title: String = "",
    @SerializedName("Description") val description: String = "",
    @SerializedName("ToggleText") val toggleText: String? = "",
    @SerializedName("SumPay") val sumPay: String = "0",
    @SerializedName("Number") val number: String? = "",
)
