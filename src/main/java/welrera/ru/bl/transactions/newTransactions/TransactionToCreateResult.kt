/*
 * Builds an ActionResultDto from a loaded transaction by copying its id and the raw values of
 * payment type and status. This gives the delayed lookup the same result type as
 * observeTransaction.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.ActionResultDto
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel

internal object TransactionToCreateResult : (NewTransactionUiModel) -> ActionResultDto {

    override fun invoke(transaction: NewTransactionUiModel): ActionResultDto {
        return ActionResultDto(
            transactionId = transaction.id,
            paymentType = transaction.paymentType.value,
            status = transaction.status.value,
        )
    }
}
