/*
 * Runs the cancel flow for an invoice. A press logs an analytics event and asks the view to
 * confirm. A confirmed cancellation calls the repository, then on the main thread writes the
 * returned status into the transaction and reports success or the error to the view. The
 * inProgress flag is true while a request is pending, and it stops a second press from opening
 * another confirmation.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction

import app.analytics6.CommandListener
import app.events.payment.CanceledEvent
import app.qr.TransactionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import documents.status.DocumentStatus
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState

@InjectViewState
class CancelInvoiceActionPresenter(
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<CancelInvoiceActionMvpView>() {

    private var inProgress = false

    fun onCancelPressed() {
        if (inProgress) return
        analyticsTracker.onCommand(CanceledEvent())
        viewState.showConfirmation()
    }

    fun cancelTransaction(transaction: ShortTransactionInfo) {
        inProgress = true
        addDestroyableAlt(
            transactionsService.cancelInvoice(transaction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: DocumentStatus ->
                        inProgress = false
                        // The message depends on the status held before the call, so this line
                        // must run before the status is overwritten below. A Billed transaction
                        // gets the first literal and any other status gets the second.
                        val s =
                            if (transaction.status === DocumentStatus.Billed) "Счёт отменён" else "Платёж отменен"
                        // This updates the same object the caller passed in, so the view's
                        // reference sees the new status too.
                        transaction.status = status
                        viewState.onCancelled(
                            transaction,
                            s
                        )
                    },
                    { e: Throwable? ->
                        inProgress = false
                        viewState.onError(e as Throwable)
                    })
        )
    }
}
