package dto

import com.google.gson.annotations.SerializedName

/**
 * A payment method a point can offer; enableUrl and disableUrl are the addresses that switch it
 * on and off.
 */
data class ProductItem(
  @SerializedName("label") val label: String,
  @SerializedName("code") val code: String,
  @SerializedName("enable_url") val enableUrl: String,
  @SerializedName("disable_url") val disableUrl: String,
)
