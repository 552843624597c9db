package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Объект с данными контрагента.
 */
class ObdatorDetails : Serializable {

    /**
     * "ObdatorName" - имя контрагента
     */
    @SerializedName("ObdatorName")
    var obdatorName: String? = null
        get() = field ?: ""

    /**
     * "ObdatorInn" - ИНН контрагента
     */
    @SerializedName("ObdatorInn")
    var obdatorInn: String? = null
        get() = field ?: ""

    /**
     * "ObdatorBankAccountNumber" - Номер счета контрагента
     */
    @SerializedName("ObdatorBankAccountNumber")
    var obdatorAccount: String? = null
        get() = field ?: ""

    /**
     * "PaymentPurpose" - назначение платежа
     */
    @SerializedName("PaymentPurpose")
    var paymentPurpose: String? = null
        get() = field ?: ""

}
