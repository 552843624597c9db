/*
 * Gson-mapped credit line or overdraft account that adds card and account debt details, payment
 * dates and limit data to the fields shared through CreditLineBase. Several nullable amounts and
 * strings have custom getters that turn a missing JSON value into 0.0 or an empty string.
 * isGracePeriod, hasNextLimit and nextLimit are worked out on each read from the parsed fields.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Представляет данные Кредитной Линии / Овердрафта
 */
class CreditAccount : CreditLineBase(), Serializable {

    @SerializedName("AccDetails") private var accDetails: CreditDetails? = null

    @SerializedName("CardBankAccountId") private var cardBankAccountId: String? = null

    @SerializedName("CardDetails") var cardDetails: CreditDetails? = null

    /**
     * When the payload leaves this value out, the getter returns 0.0. The type is still Double?,
     * but a read never returns null, and the other field ?: getters below follow the same rule.
     */
    @SerializedName("CardGracePeriodPayment") val cardGracePeriodPayment: Double? = null
        get() = field ?: 0.0

    @SerializedName("CardGracePeriodPaymentDate") val cardGracePeriodPaymentDate: Date? = null

    @SerializedName("ContractEndDate") val contractEndDate: Date? = null

    @SerializedName("ContractNumber") val contractNumber: String? = null
        get() = field ?: ""

    @SerializedName("CreatedDate") val createdDate: Date? = null

    @SerializedName("CreditBankAccountNumber") val creditBankAccountNumber: String? = null
        get() = field ?: ""

    @SerializedName("DebtCredit") private var debtCredit: Double? = null

    @SerializedName("DebtPeny") private var debtPeny: Double? = null

    @SerializedName("DebtPercent") private var debtPercent: Double? = null

    @SerializedName("DebtPrsr") val debtPrsr: Double? = null
        get() = field ?: 0.0

    @SerializedName("NextLimit") private var internalNextLimit: Double? = null

    @SerializedName("Closed") private var isClosed: Boolean? = null

    @SerializedName("Signed") private var isSigned: Boolean? = null

    @SerializedName("LimitFree") val limitFree: Double? = null
        get() = field ?: 0.0

    @SerializedName("MinPayment") val minPayment: Double? = null
        get() = field ?: 0.0

    @SerializedName("MinPaymentCredit") private var minPaymentCredit: Double? = null

    @SerializedName("MinPaymentDate") val minPaymentDate: Date? = null

    @SerializedName("MinPaymentPercent") private var minPaymentPercent: Double? = null

    @SerializedName("NextLimitStartDate") val nextLimitStartDate: Date? = null

    @SerializedName("OverdueDebt") private var overdueDebt: Double? = null

    @SerializedName("PercentForMinPaymentCalculate") private var percentForMinPaymentCalculate: Double? = null

    @SerializedName("PercentNegativeRate") private var percentNegativeRate: Double? = null

    val isGracePeriod: Boolean
        get() {
            return when {
                // Elvis binds tighter than >, so this reads as (minPaymentGrace or 0.0) > 0. For
                // example, 150.0 with grace "Grace" gives true, while 150.0 with a null grace, or
                // a missing cardDetails, gives false.
                cardDetails?.minPaymentGrace ?: 0.0 > 0 && "Grace" == cardDetails?.grace -> true
                else -> false
            }
        }

    /**
     * Both the amount and its start date must be present, so a NextLimit without
     * NextLimitStartDate still gives false.
     */
    val hasNextLimit: Boolean
        get() = internalNextLimit != null && nextLimitStartDate != null

    /**
     * Gives 0.0 when no next limit was sent, so check hasNextLimit to tell that apart from a real
     * zero.
     */
    val nextLimit: Double
        get() = internalNextLimit ?: 0.0
}
