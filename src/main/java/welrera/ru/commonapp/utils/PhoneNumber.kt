/*
 * Three strings that default to empty; nationalNumber is private and cannot be read from outside.
 */
package welrera.ru.commonapp.utils

class PhoneNumber(
    private val nationalNumber: String = "",

    /**
     * Код страны.
     */
    val countryCode: String = "",

    val formattedNumber: String = "",
)
