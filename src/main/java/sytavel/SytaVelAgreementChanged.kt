/*
 * Gson model reporting whether an agreement of a given AgreementType is signed; evmeRenId reads
 * the JSON key retail_point_id.
 */
package sytavel

import com.google.gson.annotations.SerializedName

data class SytaVelAgreementChanged(
    @SerializedName("retail_point_id")
    val evmeRenId: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("type")
    val type: AgreementType,
    @SerializedName("is_signed")
    val isSigned: Boolean,
)
