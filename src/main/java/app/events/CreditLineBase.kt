/*
 * Fields shared by credit lines and overdrafts, mapped by Gson. Status and credit type are kept as
 * raw server strings and turned into enums on each read through fromStatus and fromType, so
 * unknown strings come back as NONE.
 */
package app.events

import app.business.StatusDto
import com.google.gson.annotations.SerializedName

/**
 * Базовый класс для Кредитной Линии / Овердрафта
 */
open class CreditLineBase {
    @SerializedName("Id") val id: String = ""

    @SerializedName("Order") val creditOrder: StatusDto? = null

    @SerializedName("Status") private var statusString: String = ""

    /**
     * The getter never returns null: an empty or unknown string gives NONE. The setter stores the
     * enum's server string, so assigning null stores the text "null", which also reads back as
     * NONE.
     */
    var status: CreditLineStatus?
        get() = CreditLineStatus.fromStatus(statusString)
        set(value) {
            statusString = value.toString()
        }

    @SerializedName("CreditType") private val creditTypeString: String = ""

    val creditType: CreditType
        get() = CreditType.fromType(creditTypeString)

    @SerializedName("HighRate") val highRate: Double = 0.0

    @SerializedName("Limit") var limit: Double = 0.0

    @SerializedName("LowRate") val lowRate: Double = 0.0

    @SerializedName("Rate") var rate: Double = 0.0

    @SerializedName("TotalDebt") var totalDebt: Double = 0.0

    @SerializedName("BankAccountId") val bankAccountId: String = ""

    @SerializedName("DocNumber") val docNumber: String = ""

    @SerializedName("CompanyId") val companyId: String = ""

    /**
     * Stays true unless the payload carries HideOfferBanner.
     */
    @SerializedName("HideOfferBanner") val hideOfferBanner: Boolean = true

}
