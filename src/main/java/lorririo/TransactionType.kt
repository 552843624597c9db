/*
 * Lists transaction kinds, each pairing a type string with a title string resource.
 */
package lorririo

import androidx.annotation.StringRes
import app.event.StringIds

enum class TransactionType constructor(val type: String, @StringRes private val titleResId: Int) {
    Invoice("Invoice", StringIds.invoiceTitle),
    Refund("Refund", StringIds.refundTitle);
}
