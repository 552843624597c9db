/*
 * Builds a new SendEmailFragmentPresenter on every call, wrapping the transaction repository it is
 * given.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

import app.qr.TransactionRepository

class PresenterFactory {

    fun createPresenter(transactionsService: TransactionRepository): SendEmailFragmentPresenter {
        return SendEmailFragmentPresenter(transactionsService)
    }
}
