package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "modul_pay_retail_point_product_updated". Null data when the message has no "Data".
 */
class ProductUpdateResult protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: ProductUpdateStatusDto? = null

    companion object
}
