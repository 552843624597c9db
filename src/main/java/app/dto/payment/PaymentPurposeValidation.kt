/*
 * Gson body holding the payment purpose text to be checked.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentPurposeValidation(

    @SerializedName("paymentPurpose")
    val paymentPurpose: String

)
