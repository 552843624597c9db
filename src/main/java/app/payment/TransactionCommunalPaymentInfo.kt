/*
 * Holds a service payment's ids and billing period. Month and year are stored as nullable Ints
 * under PeriodMonth and PeriodYear. They are exposed as strings through parsing setters and
 * formatting getters, and empty, non-numeric or zero input clears the stored value.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.NumberFormat

/**
 * Информация по платежу за услугу.
 */
data class TransactionCommunalPaymentInfo(

        /**
         * Идентификатор услуги
         */
        @SerializedName("ServiceId")
        var serviceId: String? = null,

        @SerializedName("SinglePersonalAccount")
        var singlePersonalAccount: String? = null,

        @SerializedName("PeriodMonth")
        private var _periodMonth: Int? = null,

        @SerializedName("PeriodYear")
        private var _periodYear: Int? = null

) : Serializable {

    /**
     * Строка для получения на входе только цифры
     * На выходе строка не менее чем из 2 цифр
     */
    var periodMonth: String?
        get() {
            // A fresh locale-dependent integer format is built on each read.
            val format = NumberFormat.getIntegerInstance()
            // Pads to at least two digits, so a stored 3 reads as "03" and 12 stays "12".
            format.minimumIntegerDigits = 2
            return _periodMonth?.let { format.format(it) }
        }
        set(value) {
            _periodMonth = value.parseOptionalInt()
        }

    /**
     * Строка для получения на входе только цифры
     */
    var periodYear: String?
        get() = _periodYear?.toString()
        set(value) {
            _periodYear = value.parseOptionalInt()
        }

    /**
     * Returns null for null, for "", for text toInt rejects such as "1a", and for "0". For
     * example, "07" parses to 7.
     */
    private fun String?.parseOptionalInt(): Int? =
            if (isNullOrEmpty()) null else try {
                toInt().let {
                    if (it == 0) null else it
                }
            } catch (_: NumberFormatException) {
                null
            }

    /**
     * Prints the backing Ints, so a month of 3 appears as 3, not the "03" the getter returns.
     */
    override fun toString() = "TransactionCommunalPaymentInfo(serviceId=$serviceId, singlePersonalAccount=$singlePersonalAccount" +
            ", _periodMonth=$_periodMonth, _periodYear=$_periodYear)"

}
