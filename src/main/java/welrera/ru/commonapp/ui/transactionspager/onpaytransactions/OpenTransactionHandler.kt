/*
 * Adapts TransactionOpener to the adapter's click-listener function type: invoking it with a
 * document opens that document using the view's activity and the activity's support fragment
 * manager.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import androidx.appcompat.app.AppCompatActivity
import app.sytalio.PaymentDocument
import welrera.ru.commonapp.ui.transactionspager.alltransactions.TransactionOpener

internal class OpenTransactionHandler(
    private val openTransactionDelegate: TransactionOpener,
    private val view: OnPayTransactionView
) : (PaymentDocument) -> Unit {

    override fun invoke(document: PaymentDocument) {
        // Both casts throw ClassCastException if the view's context is not an AppCompatActivity.
        val context = view.context as AppCompatActivity
        val fragmentManager = (view.context as AppCompatActivity).supportFragmentManager

        openTransactionDelegate.openTransaction(
            context, document, fragmentManager
        )
    }
}
