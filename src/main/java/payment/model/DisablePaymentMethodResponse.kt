/*
 * Gson-mapped reply to disabling a payment method, holding only a status string.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class DisablePaymentMethodResponse(
    @SerializedName("status") val status: String? = null
)
