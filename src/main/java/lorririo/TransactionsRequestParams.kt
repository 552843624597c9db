/*
 * Bundles optional filters for a transaction query: date period, page size, and allowed statuses
 * and types, each defaulting to null.
 */
package lorririo

data class TransactionsRequestParams(
    val periodFilter: PeriodFilter? = null,
    val pageSize: Int? = null,
    val statuses: List<Status>? = null,
    val types: List<TransactionType>? = null
) {

    override fun toString(): String {
        return "LorriRioTransactionsRequestParams(periodFilter=$periodFilter, pageSize=$pageSize, statuses=$statuses, types=$types)"
    }
}
