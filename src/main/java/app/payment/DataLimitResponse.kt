/*
 * Holds one limit entry read from JSON: a title and type, the value used so far, an optional upper
 * amount, and optional commission descriptions.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DataLimitResponse(
        @SerializedName("Title")
        var title: String,
        @SerializedName("Type")
        var type: String,
        @SerializedName("UsedValue")
        var usedValue: Double,
        @SerializedName("AmountTo")
        var amountTo: Double?,
        @SerializedName("CurrentCommissionItemDescription")
        var currentCommissionItemDescription: String?,
        @SerializedName("CommissionItemsDescriptions")
        var commissionItemsDescriptions: List<String>?
)
