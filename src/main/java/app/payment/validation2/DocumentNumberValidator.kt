/*
 * Validates a document number, which must be exactly "0" or a prefixed number meeting the rules
 * below, and returns an error text or null.
 */
package app.payment.validation2

class DocumentNumberValidator {
    private val validPrefixes = listOf("ТР", "ПР", "АП", "АР")

    fun validateDocumentNumber(number: String): String? {

        // Since && binds tighter than ||, "0" passes at once, and the length check runs before
        // both substring calls.
        var res = number == "0"
        // After the prefix: no '№' or spaces, and at least one non-zero digit
        res = res || number.length in 3..15
                && number.substring(0, 2) in validPrefixes
                && !number.substring(2).any { it == '№' || it == ' ' }
                && number.substring(2).any { it.isDigit() && it != '0' }
        return if (!res) {
            "Укажите номер документа или 0"
        } else {
            null
        }
    }
}
