/*
 * Holds the screen's TransferConfirmParams and builds a TransferConfirmPresenter from them,
 * together with the analytics listener and transaction interactor passed in at creation time.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import app.analytics6.CommandListener
import transactionstatus.TransactionStatusInteractor

class TransferConfirmPresenterFactory(private val params: TransferConfirmParams) {
    fun createPresenter(
        analyticsTracker: CommandListener,
        transferActivityModel: TransactionStatusInteractor
    ): TransferConfirmPresenter {
        return TransferConfirmPresenter(params, transferActivityModel, analyticsTracker)
    }
}
