/*
 * Immutable credit line payment entry with type, non-null amount, title and description.
 */
package app.creditline2

data class CreditLinePayment(
    val type: String,
    val amount: Double,
    val title: String,
    val description: String
)
