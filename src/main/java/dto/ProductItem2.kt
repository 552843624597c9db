package dto

import com.google.gson.annotations.SerializedName

/**
 * The product-items answer: the payment methods under "items".
 */
data class ProductItem2(
  @SerializedName("items") val items: List<ProductItem>,
)
