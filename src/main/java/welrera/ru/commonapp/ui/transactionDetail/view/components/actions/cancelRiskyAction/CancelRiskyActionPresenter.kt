/*
 * Runs the cancel flow for a risky transaction. A click logs a CanceledEvent and asks the view to
 * confirm. On confirmation, repeatTransaction calls the repository and observes the result on the
 * main thread. It then passes either the updated transaction with a result message or the error
 * back to the view. The subscription is registered through addDestroyableAlt.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction

import app.analytics6.CommandListener
import app.events.payment.CanceledEvent
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.qr.TransactionRepository

@InjectViewState
class CancelRiskyActionPresenter(
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<CancelRiskyActionContract>() {

    /**
     * Set when a request starts and cleared in both callbacks, so clicks are ignored while a
     * cancellation is pending.
     */
    private var inProgress = false

    fun onClicked() {
        if (inProgress) return
        analyticsTracker.onCommand(CanceledEvent())
        viewState.showConfirmation()
    }

    fun repeatTransaction(transaction: ShortTransactionInfo) {
        inProgress = true

        transactionsService.cancelRiskyTransaction(transaction)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { status ->
                    inProgress = false
                    // The message depends only on whether warnings is non-null, the same test the
                    // view uses for its dialog title.
                    val resultMessage = if(transaction.warnings != null) "Уточнение отменено" else "Платёж отменён"
                    // apply changes the status on the same ShortTransactionInfo object the caller
                    // passed in, then hands that object to the view.
                    viewState.onCancelled(transaction.apply {
                        this.status = status
                    }, resultMessage)
                },
                {
                    inProgress = false
                    viewState.onError(it)
                }
            )
            .addDestroyableAlt()
    }
}
