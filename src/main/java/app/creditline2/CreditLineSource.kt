/*
 * Immutable credit line source with title, optional icon URL and integer type.
 */
package app.creditline2

data class CreditLineSource(
    val title: String,
    val iconUrl: String?,
    val sourceType: Int
)
