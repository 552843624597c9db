package app.events

import com.google.gson.annotations.SerializedName

/**
 * A cash box connected as a credit line source: its name and the code its icon is looked up by.
 */
data class CashBox(
    @SerializedName("Name")
    val name: String,
    @SerializedName("BankCode")
    val bankCode: String
)
