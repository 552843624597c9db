package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Result of a retail point product change: the payment method [code], the reason of its status
 * and the product attributes (such as "store_id").
 */
class ProductUpdateStatusDto(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("status_reason")
    val statusReason: String? = null,
    @SerializedName("attributes")
    val attributes: Map<String, String>? = null
)
