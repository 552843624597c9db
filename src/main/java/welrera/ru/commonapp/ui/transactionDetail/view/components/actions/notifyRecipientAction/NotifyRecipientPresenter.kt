/*
 * Fetches recipient contact details for a transaction and hands them to the view as form data.
 * Each call logs an analytics event and requests the details by transaction id. It shows the
 * loader on subscribe and hides it after success or error. On success it maps email, text and
 * phone into NotifyRecipientFormData.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction

import app.analytics6.CommandListener
import app.events.payment.NotifiedReceiverEvent
import app.logging.warnThrowable
import app.qr.TransactionRepository
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import io.reactivex.android.schedulers.AndroidSchedulers

class NotifyRecipientPresenter(
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<NotifyRecipientView>() {
    fun loadRecipientInfo(transaction: ShortTransactionInfo) {
        analyticsTracker.onCommand(NotifiedReceiverEvent())

        // doOnSubscribe runs on the thread that calls subscribe, not on the main scheduler set by
        // observeOn; only results and errors move to the main thread. On error, warnThrowable
        // receives it and no form opens.
        val subscription = transactionsService
            .getNotifyRecipientInfo(transaction.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoader() }
            .doFinally { viewState.hideLoader() }
            .subscribe(
                { recipientInfo ->
                    viewState.showForm(
                        NotifyRecipientFormData(
                            recipientInfo.email,
                            recipientInfo.text,
                            recipientInfo.phone
                        )
                    )
                },
                { e -> warnThrowable(this, e) }
            )
        // Registers the subscription with the base presenter; each click adds another one.
        addDestroyableAlt(subscription)
    }

    data class NotifyRecipientFormData(
        val email: String?,
        val message: String?,
        val phone: String?
    )
}
