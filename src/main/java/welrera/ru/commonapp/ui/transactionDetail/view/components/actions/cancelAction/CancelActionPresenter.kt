/*
 * Runs the cancel flow for a transaction. A click logs a CanceledEvent and asks the view for
 * confirmation. The confirmed cancel goes to TransactionRepository, with the result delivered on
 * the main thread. inProgress is set while that request runs, and further clicks do nothing until
 * it finishes.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction

import app.analytics6.CommandListener
import documents.status.DocumentStatus
import app.events.payment.CanceledEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState
import app.qr.TransactionRepository
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class CancelActionPresenter constructor(
        private val transactionsService: TransactionRepository,
        private val analyticsTracker: CommandListener
) : BaseMvpPresenter<CancelActionMvpView>() {

    private var inProgress = false

    fun onCancelClicked() {
        if (inProgress) {
            return
        }

        analyticsTracker.onCommand(CanceledEvent())

        viewState.showConfirmation()
    }

    fun cancelTransaction(transaction: ShortTransactionInfo) {
        // Set before the request and cleared in both callbacks. cancelTransaction itself does not
        // check it.
        inProgress = true

        addDestroyableAlt(transactionsService
                .cancelTransaction(transaction, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    inProgress = false
                    // The text is chosen from the status before it is overwritten. A Billed
                    // transaction gives the bill-cancelled text, and any other status gives the
                    // payment-cancelled one.
                    val result = if (DocumentStatus.Billed == transaction.status) "Счёт отменён" else "Платёж отменён"
                    // The caller's transaction object is updated in place with the status the
                    // repository returned.
                    transaction.status = status
                    viewState.onCancelled(transaction, result)
                }, { error ->
                    inProgress = false
                    viewState.onError(error)
                })
        )
    }
}
