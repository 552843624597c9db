/*
 * Holds the response that says where to send a refill payment, and builds the payment link from
 * it. Only url, sector, signature and b2pId feed buildUrl, while paymentId and error serve only
 * equality and toString.
 */
package payment.refill

import com.google.gson.annotations.SerializedName
import java.util.Locale

class RefillInfo(
        @SerializedName("Url") private val url: String? = null,
        @SerializedName("PaymentId") private val paymentId: String? = null,
        @SerializedName("B2pId") private val b2pId: String? = null,
        @SerializedName("Sector") private val sector: String? = null,
        @SerializedName("Signature") private val signature: String? = null,
        @SerializedName("Error") private val error: String? = null
) {
    /**
     * Inserts the values verbatim through %s, and a null shows as the text null. With url u,
     * sector 5, signature abc and b2pId 77, the result is u?sector=5&signature=abc&id=77.
     * Locale.ROOT keeps the output independent of the device locale.
     */
    fun buildUrl(): String {
        return String.format(Locale.ROOT, "%s?sector=%s&signature=%s&id=%s", url, sector, signature, b2pId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefillInfo) return false

        if (url != other.url) return false
        if (paymentId != other.paymentId) return false
        if (b2pId != other.b2pId) return false
        if (sector != other.sector) return false
        if (signature != other.signature) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (paymentId?.hashCode() ?: 0)
        result = 31 * result + (b2pId?.hashCode() ?: 0)
        result = 31 * result + (sector?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefillInfo(url=$url, paymentId=$paymentId, b2pId=$b2pId, sector=$sector, signature=$signature, error=$error)"
    }


}
