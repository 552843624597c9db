package welrera.ru.repository.seltevia.belriTraDataModel

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson builds this without calling the constructor, so a missing key leaves paymentDate null and
 * numbers zero.
 */
data class ConnectBelriTraTerms(
        @SerializedName("IsEnoughMoney")
        val isEnoughMoney: Boolean,
        /** Сумма, которая должна быть списана в день оплаты **/
        @SerializedName("Cost")
        val cost: Double,
        /** Стоимость услуги **/
        @SerializedName("Price")
        val price: Double,
        /** Дата, когда это будет списано **/
        @SerializedName("PaymentDate")
        val paymentDate: Date
)
