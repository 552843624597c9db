package payment.models

import com.google.gson.annotations.SerializedName

/**
 * One kind of requisite of a communal payment in the field settings: its code and its text.
 */
data class CommunalPaymentRequisites(
    @SerializedName("RequisitesId")
    val requisitesId: String,
    @SerializedName("RequisitesName")
    val requisitesName: String?
)
