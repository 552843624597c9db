/*
 * Holds seven Boolean flags read from JSON, each defaulting to false. As a data class, it gets
 * equals, hashCode, toString and copy generated over all seven flags.
 */
package app.business

import com.google.gson.annotations.SerializedName

data class SbpDto(
    @SerializedName("IsConnected")
    val isConnected: Boolean = false,
    @SerializedName("FeatureEnabled")
    val featureEnabled: Boolean = false,
    @SerializedName("RefundEnabled")
    val refundEnabled: Boolean = false,
    @SerializedName("HasRegistrationRequests")
    val hasRegistrationRequests: Boolean = false,
    @SerializedName("B2CEnabled")
    val b2cEnabled: Boolean = false,
    @SerializedName("QrPayEnabled")
    val qrPayEnabled: Boolean = false,
    @SerializedName("NspkEnabled")
    val nspkEnabled: Boolean = false
)
