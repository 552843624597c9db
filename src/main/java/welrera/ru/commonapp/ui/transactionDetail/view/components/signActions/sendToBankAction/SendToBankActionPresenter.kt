/*
 * Sends a transaction to the bank while blocking repeat taps. An accepted call logs an analytics
 * event, marks itself in progress and subscribes to the repository request. It passes the
 * subscription to `addDestroyableAlt`. On success the flag clears and the caller's callback runs;
 * on error the flag clears and a warning is logged.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction

import app.analytics.SentToSignEvent
import app.analytics6.CommandListener
import logging.warnThrowable
import app.qr.TransactionRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState

@InjectViewState
class SendToBankActionPresenter(
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<SendToBankActionViewState>() {

    /**
     * This flag is true while a request is in flight, and taps made during that time are dropped.
     */
    private var inProgress = false

    /** [onSent] runs once the bank has taken it (the view closes the details, as the cancel actions do). */
    fun sendToBank(transaction: ShortTransactionInfo, onSent: () -> Unit) {
        if (inProgress) return
        // The event fires only for accepted calls, before the request starts, whatever the
        // outcome.
        analyticsTracker.onCommand(SentToSignEvent(transaction.paymentType, transaction.obdatorData?.obdatorBankAccountNumber))
        inProgress = true
        addDestroyableAlt(transactionsService
                .sendTransactionToBank(transaction.id)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ resetInProgress(); onSent() }, {
                    // On failure `onSent` is not called and the flag is cleared, so the user can
                    // try again.
                    inProgress = false
                    warnThrowable(it)
                })
        )

    }

    private fun resetInProgress(){
        inProgress = false
    }
}
