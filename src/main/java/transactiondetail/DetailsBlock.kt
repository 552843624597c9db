/*
 * Common type for counterparty details blocks; initialize fills their rows.
 */
package transactiondetail

interface DetailsBlock {
    fun initialize()
}
