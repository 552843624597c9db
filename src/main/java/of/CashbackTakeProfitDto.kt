/*
 * Gson reads the title, description, sum and number strings shown for taking cashback profit.
 */
package of

import com.google.gson.annotations.SerializedName

/**
 * The sum property reads the SumPay key, and an absent key leaves an empty string.
 */
data class CashbackTakeProfitDto(
    @SerializedName("Title") val title: String = "",
    @SerializedName("Description") val description: String = "",
    @SerializedName("SumPay") val sum: String = "",
    @SerializedName("Number") val number: String = ""
)
