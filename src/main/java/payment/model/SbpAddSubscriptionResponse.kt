/*
 * Holds the reply to adding an SBP subscription: id, code, message, whether it already existed
 * (false by default) and service name.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class SbpAddSubscriptionResponse(
    @SerializedName("SubscriptionId") val subscriptionId: String? = null,
    @SerializedName("Code") val code: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("IsExist") val isExist: Boolean = false,
    @SerializedName("SubscriptionServiceName") val subscriptionServiceName: String? = null
)
