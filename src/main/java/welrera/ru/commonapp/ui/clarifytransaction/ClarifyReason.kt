/*
 * Maps a reason code to its display text, and any code not listed falls back to DEFAULT.
 */
package welrera.ru.commonapp.ui.clarifytransaction

enum class ClarifyReason(
    val code: String,
    val codeDescription: String
) {
    ONE("01", "Счёт получателя отсутствует, проверьте номер"),
    TWO("02", "Проверьте реквизиты получателя"),
    FIVE("05", "Проверьте наименование получателя"),
    SEVEN("07", "Подтвердите назначение платежа"),
    DEFAULT("", "");

    companion object {

        /**
         * Scans entries in declaration order, so "03" matches nothing and returns DEFAULT.
         */
        fun findByCode(value: String) = entries.firstOrNull { it.code == value } ?: DEFAULT
    }
}
