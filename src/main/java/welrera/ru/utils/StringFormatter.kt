/*
 * Splits a string into four-character groups, so "1234567812345678" with " " gives "1234 5678 1234
 * 5678". Strings shorter than 12 characters throw.
 */
package welrera.ru.utils

fun String.formatDigitGroups(space: String): String {
    val part1 = substring(0, 4)
    val part2 = substring(4, 8)
    val part3 = substring(8, 12)
    val part4 = substring(12)

    return part1 + space + part2 + space + part3 + space + part4
}

fun String.isHttpUrl(): Boolean = startsWith("http", ignoreCase = true)
