/*
 * Holds one batch of transactions together with a nullable nextId.
 */
package lorririo

data class TransactionsResponse(val transactions: List<Transaction2>, val nextId: String?) {

    override fun toString(): String {
        return "LorriRioTransactionsResponse(transactions=$transactions, nextId=$nextId)"
    }
}
