/*
 * Gson model pairing a receiver phone with a company id and BIK; absent keys leave fields null.
 */
package app.sbp.responses

import com.google.gson.annotations.SerializedName

data class SbpLastBankByTelephoneResponse(
    @SerializedName("CompanyId") val companyId: String? = null,
    @SerializedName("ReceiverPhone") val receiverPhone: String? = null,
    @SerializedName("BIK") val bikNumber: String? = null,
)
