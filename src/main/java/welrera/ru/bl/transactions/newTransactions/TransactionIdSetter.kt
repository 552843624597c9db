/*
 * Writes the given transaction id onto the edit response in place and returns that same object.
 */
package welrera.ru.bl.transactions.newTransactions

import app.payment.TransactionResponse

internal class TransactionIdSetter(
    private val transactionId: String,
) : (TransactionResponse) -> TransactionResponse {

    override fun invoke(response: TransactionResponse): TransactionResponse {
        response.transactionId = transactionId
        return response
    }
}
