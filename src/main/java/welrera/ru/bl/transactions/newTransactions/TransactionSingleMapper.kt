package welrera.ru.bl.transactions.newTransactions

import payment.TransactionInfo
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.bl.transactions.dataModel.toTransactionModel

/**
 * Wraps toTransactionModel as a function object, so it can be passed to Single.map.
 */
internal object TransactionSingleMapper : (TransactionInfo) -> NewTransactionUiModel {

    override fun invoke(response: TransactionInfo): NewTransactionUiModel {
        return response.toTransactionModel()
    }
}
