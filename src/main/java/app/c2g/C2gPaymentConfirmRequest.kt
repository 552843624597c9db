package app.c2g

import com.google.gson.annotations.SerializedName

/**
 * Body of the C2G payment confirmation: the id of the checked operation being confirmed.
 */
data class C2gPaymentConfirmRequest(
    @SerializedName("RequestId") val requestId: String?
)
