/*
 * Serializable request body carrying a payment network name and a boolean flag that is false
 * unless a caller passes true.
 */
package app.card2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitialVirtualCardRequest(
    @SerializedName(value = "PaymentNetwork")
    private var paymentNetwork: String,
    @SerializedName(value = "HaveUserGotCardFromKm")
    private var HaveUserGotCardFromKm: Boolean = false
): Serializable
