package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Тип транзакции
 * Значения: "Credit", "Debet"
 */
enum class TransactionSign(val value: String, val sign: String) {

    /**
     * Транзакция на списание средств
     */
    @SerializedName("Credit")
    CREDIT("Credit", "-"),

    /**
     * Транзакция на зачисление платежа
     */
    @SerializedName("Debet")
    DEBET("Debet", "+");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any unknown string, for example "debet", falls
         * back to CREDIT instead of failing.
         */
        fun fromValue(value: String): TransactionSign {
            return TransactionSign.values().firstOrNull {
                it.value == value
            } ?: CREDIT
        }
    }

}

typealias TransactionType = TransactionSign
