/*
 * Holds the Gson-mapped attributes of a product: account, merchant and TSP ids, contact details,
 * agent permission flags and optional modulkassa and store links.
 */
package dto

import com.google.gson.annotations.SerializedName

/**
 * Private fields still go into the JSON and into data-class equals, and only modulKassaId,
 * modulKassaName and storeId are declared nullable.
 */
data class SytaVelAttributes(
  @SerializedName("account_id") val accountId: String,
  @SerializedName("allow_agents_refunds") private val allowAgentsRefunds: Boolean,
  @SerializedName("allow_agents_share_information") private val allowAgentsShareInformation: Boolean,
  @SerializedName("tsp_id") private val tspId: String,
  @SerializedName("tsp_outer_id") private val tspOuterId: String,
  @SerializedName("merchant_id") val merchantId: String,
  @SerializedName("email") val email: String,
  @SerializedName("phone") val phone: String,
  @SerializedName("site") val site: String,
  @SerializedName("modulkassa_id") val modulKassaId: String?,
  @SerializedName("modulkassa_name") val modulKassaName: String?,
  @SerializedName("store_id") val storeId: String?

)
