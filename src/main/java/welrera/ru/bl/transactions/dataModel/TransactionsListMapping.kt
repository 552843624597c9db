/*
 * Maps a list DTO to NewTransactionsList, converting each element with toTransactionModel and
 * keeping the next-page id.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.NewTransactionsListDto

fun NewTransactionsListDto.toTransactionsList(): NewTransactionsList {
    return NewTransactionsList(
        next,
        elements.map { it.toTransactionModel() }
    )
}
