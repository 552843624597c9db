/*
 * Payment types keyed by string code; fromCode turns a null or unknown code into DEFAULT.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

enum class PaymentType(val code: String = "") {
    BY_CARD("lorririo"),
    QR("qr_pay"),
    ONLINE("internet_acquiring"),
    MODUL_KASSA_QR("modul_kassa_qr"),
    DEFAULT;

    companion object {
        private val map = values().associateBy { it.code }
        /**
         * Lookup is exact and case-sensitive; for example "QR_PAY" is not found and yields
         * DEFAULT.
         */
        fun fromCode(code: String?): PaymentType = map[code] ?: DEFAULT
    }
}
