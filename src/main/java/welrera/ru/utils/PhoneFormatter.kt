/*
 * Formats up to ten digits into a +7 phone string. Each separator is inserted only once the text
 * reaches that position, so partial input gets partial formatting.
 */
package welrera.ru.utils

class PhoneFormatter {
    companion object PhoneFormatterCompanion {
        fun formatPhone(phone: String): String {
            val sb = StringBuilder()
            phone.trim().asSequence().filter { it.isDigit() }.take(10).forEach { sb.append(it) }
            // For "9001234567" the insertions produce "+7 900 123-45-67", and for "900" the result
            // stops at "+7 900".
            sb.insert(0, "+7")
            if (sb.length > 2) {
                sb.insert(2, " ")
            }
            if (sb.length > 6) {
                sb.insert(6, " ")
            }
            if (sb.length > 10) {
                sb.insert(10, "-")
            }
            if (sb.length > 13) {
                sb.insert(13, "-")
            }

            return sb.toString()
        }

        @Suppress("unused")
        fun formatPhoneWithBrackets(phone: String): String {
            val sb = StringBuilder()
            phone.trim().asSequence().filter { it.isDigit() }.take(10).forEach { sb.append(it) }
            sb.insert(0, "+7")
            if (sb.length > 2) {
                // With ten digits this yields "+7 (900) 123-45-67".
                sb.insert(2, " (")
            }
            if (sb.length > 7) {
                sb.insert(7, ") ")
            }
            if (sb.length > 12) {
                sb.insert(12, "-")
            }
            if (sb.length > 15) {
                sb.insert(15, "-")
            }

            return sb.toString()
        }

        @Suppress("unused")
        fun normalizeContactNumber(contactNumber: String): String {
            // Input of 11 or more characters keeps its last ten digits, so "+7 900 123 45 67"
            // gives "9001234567". Shorter input is returned unchanged, separators included.
            return if (contactNumber.length >= 11) {
                contactNumber
                    .filter { it.isDigit() }.takeLast(10)
            } else {
                contactNumber
            }
        }
    }

}
