package payment.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson keeps these defaults
 * for absent keys, but an explicit JSON null overwrites them.
 */
class BankAccountInfo(
    // Является ли юридическим лицом. Нет - физическое лицо
    @SerializedName("IsLegalEntity")
    var isLegalEntity: Boolean? = false,
    // Имя владельца
    @SerializedName("BankAccountName")
    var bankAccountName: String? = null,
    // Номер счета банка
    @SerializedName("BankAccountNumber")
    var bankAccountNumber: String? = null,
    // Размер комиссии
    @SerializedName("Commission")
    var commission: Int? = 0,
    // Цели платежа
    @SerializedName("PaymentPurposes")
    var paymentPurposes: HashMap<String, String>? = null,
    // Минимальный размер перевода
    @SerializedName("MinAmount")
    var minAmount: Double? = null,
    // максимальный размер перевода
    @SerializedName("MaxAmount")
    var maxAmount: Double? = null,
    // Остаток по счету
    @SerializedName("BankAccountBalance")
    var bankAccountBalance: Double? = 0.0
)
