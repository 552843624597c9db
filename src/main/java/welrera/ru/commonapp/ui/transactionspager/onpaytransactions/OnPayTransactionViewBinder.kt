/*
 * A one-method contract: an implementer receives an OnPayTransactionView and binds it.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

interface OnPayTransactionViewBinder {

    fun bind(view: OnPayTransactionView)
}
