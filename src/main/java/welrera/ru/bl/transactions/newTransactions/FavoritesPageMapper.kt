/*
 * Converts a favorites page response into the domain list through toTransactionsList, and is the
 * map step applied by getFavorites.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.NewTransactionsListDto
import welrera.ru.bl.transactions.dataModel.NewTransactionsList
import welrera.ru.bl.transactions.dataModel.toTransactionsList

internal object FavoritesPageMapper : (NewTransactionsListDto) -> NewTransactionsList {

    override fun invoke(response: NewTransactionsListDto): NewTransactionsList {
        return response.toTransactionsList()
    }
}
