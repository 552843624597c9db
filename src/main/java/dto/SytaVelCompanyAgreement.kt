package dto

import com.google.gson.annotations.SerializedName
import sytavel.AgreementType

/**
 * attributes may be null; evmeRenId is private but still goes into the JSON and equals.
 */
data class SytaVelCompanyAgreement(
  @SerializedName("retail_point_id") private val evmeRenId: String,
  @SerializedName("product_id") val productId: String,
  @SerializedName("type") val type: AgreementType,
  @SerializedName("attributes") private val attributes: Map<String, String>?
)
