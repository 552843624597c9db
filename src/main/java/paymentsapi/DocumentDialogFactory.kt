/*
 * Declares a factory producing a BaseFragment from a transaction id and document number.
 */
package paymentsapi

import welrera.ru.baseComponent.BaseFragment

interface DocumentDialogFactory {
    fun createDocumentDialog(
        transactionId: String,
        docNumber: String,
    ): BaseFragment
}
