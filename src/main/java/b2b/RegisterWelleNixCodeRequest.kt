/*
 * Request body for registering a code: amount, lifetime, purpose and takeTax are required,
 * redirectUrl defaults to null, totalTaxAmount is nullable without a default, and qrcType is sent
 * as "02" unless given.
 */
package b2b

import com.google.gson.annotations.SerializedName

data class RegisterWelleNixCodeRequest(
        @SerializedName("Amount")
        val amount: Double,
        @SerializedName("Lifetime")
        val lifetime: Int,
        @SerializedName("PaymentPurpose")
        val paymentPurpose: String,
        @SerializedName("RedirectUrl")
        val redirectUrl: String? = null,
        @SerializedName("TakeTax")
        val takeTax: Boolean,
        @SerializedName("TotalTaxAmount")
        val totalTaxAmount: Double?,
        @SerializedName("QrcType")
        val qrcType: String = "02"
)
