/*
 * Describes a retail point with id, MCC details, products, name, address, a monthly turnover range
 * and an MCC code.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * Defaults on id, mccInfo and products let Kotlin code build a point without them.
 */
data class SytaVelPointDto(
  @SerializedName("id") val id: String? = null,
  @SerializedName("mcc_info") val mccInfo: MccInfoDto? = null,
  @SerializedName("products") val products: List<SytaVelProduct> = emptyList(),
  @SerializedName("name") val name: String,
  @SerializedName("address") val address: String,
  @SerializedName("monthly_turnover_from") private val monthlyTurnoverFrom: Double,
  @SerializedName("monthly_turnover_to") private val monthlyTurnoverTo: Double,
  @SerializedName("mcc") val mcc: String
)
