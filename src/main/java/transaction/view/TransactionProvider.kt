/*
 * Supplies a ShortTransactionInfo on request; the return type allows no null.
 */
package transaction.view

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo

interface TransactionProvider {

    /**
     * получить транзакцию
     */
    fun getTransaction(): ShortTransactionInfo

}
