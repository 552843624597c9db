/*
 * Carries a default text plus trade and online acquiring rates, each bound by Gson to the JSON key
 * of the same name.
 */
package app.events

import com.google.gson.annotations.SerializedName

data class RetailRatesDto(
    @SerializedName("defaultText") val defaultText: String,
    @SerializedName("tradeAcquiringRate") val tradeAcquiringRate: Double,
    @SerializedName("onlineAcquiringRate") val onlineAcquiringRate: Double
)
