/*
 * Gson model with one SbpPaymentLimits block for each SBP transfer type key.
 */
package limits

import app.account.SbpPaymentLimits
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor, and Gson leaves a fresh
 * SbpPaymentLimits for any key missing from the JSON.
 */
data class SbpPaymentLimitsDto(
    @SerializedName("C2C")
    val c2C: SbpPaymentLimits? = SbpPaymentLimits(),

    @SerializedName("Me2Me")
    val me2Me: SbpPaymentLimits? = SbpPaymentLimits(),

    @SerializedName("B2C")
    val b2C: SbpPaymentLimits? = SbpPaymentLimits(),

    @SerializedName("C2B")
    val c2B: SbpPaymentLimits? = SbpPaymentLimits(),

    @SerializedName("B2B")
    val b2B: SbpPaymentLimits? = SbpPaymentLimits(),

    @SerializedName("C2G")
    val c2G: SbpPaymentLimits? = SbpPaymentLimits()
)
