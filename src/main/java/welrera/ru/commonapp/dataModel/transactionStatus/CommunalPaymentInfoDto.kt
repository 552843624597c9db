/*
 * Holds a communal payment's service, single personal account and billing period, filled by Gson
 * from capitalized JSON keys.
 */
package welrera.ru.commonapp.dataModel.transactionStatus

import com.google.gson.annotations.SerializedName

/**
 * The period month and year default to 0.
 */
data class CommunalPaymentInfoDto(
    @SerializedName("ServiceId")
    val serviceId: String = "",
    @SerializedName("SinglePersonalAccount")
    val singlePersonalAccount: String = "",
    @SerializedName("PeriodMonth")
    val periodMonth: Int = 0,
    @SerializedName("PeriodYear")
    val periodYear: Int = 0
)
