package lorririo

import androidx.annotation.StringRes
import app.event.StringIds
import app.resources.AppResources

/**
 * The operation kinds a Tap&Go transactions list can be narrowed to, with the types each one asks
 * the server for.
 */
enum class TransactionFilter(@StringRes val titleRes: Int, val types: List<TransactionType>) {
    All(AppResources.allTransactionsTitle, listOf(TransactionType.Invoice, TransactionType.Refund)),
    Invoices(StringIds.invoiceTitle, listOf(TransactionType.Invoice)),
    Refunds(StringIds.refundTitle, listOf(TransactionType.Refund));
}
