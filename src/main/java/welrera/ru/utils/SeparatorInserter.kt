/*
 * Splits a string into groups by inserting a separator before the given character positions.
 */
package welrera.ru.utils

object SeparatorInserter {
    @JvmField
    val firstIndexes = arrayOf(5, 8, 9, 13)
    @JvmField
    val secondIndexes = arrayOf(4, 8, 12)

    fun insertSeparators(value: String, separator: String, indexes: Array<Int>): String {
        var result = value
        if (value.isEmpty() || indexes.isEmpty() || indexes.max() >= value.length) {
            return result
        }

        // Sorts the caller's array in place, including the shared index arrays.
        indexes.sort()

        var prevIndex = 0

        // With separator " " and secondIndexes, "1234567890123" becomes "1234 5678 9012 3".
        result = indexes.fold("") { total, current ->
            total + value.substring(prevIndex, current) + separator.also {
                prevIndex = current
            }
        } + value.substring(indexes.last())

        return result
    }
}
