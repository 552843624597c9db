/*
 * Turns one transaction DTO into the UI model through toTransactionModel. getTransaction applies
 * it, and the delayed save lookup then reads this model.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.NewTransactionDto
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.toTransactionModel

internal object TransactionSingleMapper : (NewTransactionDto) -> NewTransactionUiModel {

    override fun invoke(response: NewTransactionDto): NewTransactionUiModel {
        return response.toTransactionModel()
    }
}
