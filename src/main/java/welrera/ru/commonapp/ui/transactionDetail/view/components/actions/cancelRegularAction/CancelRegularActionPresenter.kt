/*
 * Runs the cancel flow for a regular payment. A press asks the view to confirm unless a request is
 * pending. A confirmed cancellation calls the repository, then on the main thread stores the
 * returned status in the transaction and reports success or the error to the view. Unlike the
 * invoice presenter, it logs no analytics event.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction

import app.qr.TransactionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import documents.status.DocumentStatus
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState

@InjectViewState
class CancelRegularActionPresenter(
    private val transactionsService: TransactionRepository
) : BaseMvpPresenter<CancelRegularActionMvpView>() {

    private var inProgress = false

    fun onCancelPressed() {
        if (inProgress) return
        viewState.showConfirmation()
    }

    fun cancelTransaction(transaction: ShortTransactionInfo) {
        inProgress = true
        addDestroyableAlt(
            transactionsService.cancelTransaction(transaction, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { status: DocumentStatus ->
                                inProgress = false
                                transaction.status = status
                                // The message text is fixed, whatever status the transaction had
                                // before.
                                viewState.onCancelled(transaction, "Платёж отменён")
                            },
                            { e: Throwable? ->
                                inProgress = false
                                viewState.onError(e as Throwable)
                            })
        )
    }
}
