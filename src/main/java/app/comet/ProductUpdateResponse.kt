package app.comet

import com.google.gson.annotations.SerializedName

/**
 * Comet message "modul_pay_retail_point_product_deleted". Null data when the message has no "Data".
 */
class ProductUpdateResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    val data: ProductUpdateStatusDto? = null

    companion object
}
