/*
 * Holds a tariff as Gson maps it: name and description may be null, while both rates are non-null
 * Float values.
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName

data class LorriRioTariffDto(
        @SerializedName("Name")
        var name: String?,
        @SerializedName("Description")
        var description: String?,
        @SerializedName("Rate")
        var rate: Float,
        @SerializedName("RetailRate")
        var retailRate: Float)
