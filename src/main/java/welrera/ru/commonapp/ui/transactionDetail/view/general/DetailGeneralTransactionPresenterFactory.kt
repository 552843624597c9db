/*
 * Keeps the transaction it was built with and pairs it with a repository given later, building a
 * new presenter on each call.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import app.qr.TransactionRepository

class DetailGeneralTransactionPresenterFactory constructor(
    private val transaction: TransactionViewModel,
) {
    fun create(
        transactionService: TransactionRepository,
    ): DetailGeneralTransactionPresenter {
        return DetailGeneralTransactionPresenter(
            transaction,
            transactionService,
        )
    }
}
