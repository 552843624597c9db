/*
 * Opens a transaction's details for the payments module, passing the transaction id and document
 * number to the container's factory with null as its middle argument.
 */
package welrera.ru.commonapp.payments.common

import paymentsapi.DocumentDialogFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer

class TransactionDetailNavigator : DocumentDialogFactory {

    override fun createDocumentDialog(transactionId: String, docNumber: String): BaseFragment {
        return DetailTransactionContainer.newInstance(transactionId, null, docNumber)
    }
}
