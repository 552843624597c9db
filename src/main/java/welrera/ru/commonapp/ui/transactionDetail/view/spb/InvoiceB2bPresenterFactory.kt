/*
 * Holds one transaction and builds a DetailInvoiceB2bTransactionPresenter for it once the caller
 * supplies the transaction and QR-code repositories.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import welrera.ru.commonapp.logic.AccountState
import app.qr.QrCodeApi
import app.qr.TransactionRepository

class InvoiceB2bPresenterFactory(private val transaction: SpbTransactionViewDto) {

    fun createPresenter(
        accountContext: AccountState,
        transactionService: TransactionRepository,
        invoiceB2bService: QrCodeApi
    ) = DetailInvoiceB2bTransactionPresenter(
        transaction = transaction,
        invoiceB2bRepository = invoiceB2bService,
        transactionRepository = transactionService
    )
}
