/*
 * Holds a card's payment system, PAN tail and opaque payment card string under Gson keys. Only the
 * opaque value can be read from outside the class.
 */
package app.card2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class OpaqueCard : Serializable {

    @SerializedName("PaymentSystem") private var paymentSystem : String? = null
    @SerializedName("PanTail") private var panTail : String? = null
    @SerializedName("OpaquePaymentCard") var opaquePaymentCard : String? = null
}
