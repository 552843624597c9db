/*
 * Two sort orders, each carrying the lowercase text that OrderBy serializes.
 */
package app.payment

enum class SortDirection(private val value: String) {
    ASC("asc"),
    DESC("desc");

    fun getValue(): String {
        return value
    }
}
