/*
 * Holds six payment-related TariffCost values that Gson reads from the JSON keys in each
 * @SerializedName. A key missing from the response leaves its value null.
 */
package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentsInfo(
    @JvmField
    @SerializedName("PhysicalPerson")
    val physicalPerson: TariffCost? = null,

    @JvmField
    @SerializedName("Cash")
    val cash: TariffCost? = null,

    @JvmField
    @SerializedName("GeneralLimits")
    val generalLimits: TariffCost? = null,

    @JvmField
    @SerializedName("NoneCashCardsSumm")
    val noneCashCardsSumm: TariffCost? = null,

    @JvmField
    @SerializedName("IncomePayment")
    val incomePayment: TariffCost? = null,

    @JvmField
    @SerializedName("A2ccLimitSumm")
    val a2ccLimitSumm: TariffCost? = null
) : Serializable
