package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because TariffInfo holds CreditRate values.
 */
data class CreditRate(
    @SerializedName("Rate") val rate: Double,
    @SerializedName("Cost") val cost: Double
) : Serializable
