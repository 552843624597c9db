/*
 * Loads the obdator summary for a transaction's sender and turns it into prefilled form data. The
 * flow matches the recipient presenter, with three differences. The source is
 * SyvinorService.getObdatorSummary, errors go to debugThrowable, and the message is always empty.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction

import app.analytics6.CommandListener
import app.events.payment.NotifiedSenderEvent
import app.logging.debugThrowable
import fendavio.SyvinorService
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class NotifySenderPresenter(
    private val obdatorInteractor: SyvinorService,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<NotifySenderView>() {

    fun loadSenderInfo(transaction: ShortTransactionInfo) {
        analyticsTracker.onCommand(NotifiedSenderEvent())

        // obdatorData and obdatorId must be non-null; otherwise !! throws when this line runs,
        // before doOnSubscribe, so no loader appears and the error lambda is never reached.
        val subscription = obdatorInteractor
            .getObdatorSummary(transaction.obdatorData?.obdatorId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoader() }
            .doFinally { viewState.hideLoader() }
            .subscribe(
                { obdatorSummary ->
                    val notifyRecipientFormData = NotifySenderFormData(
                        obdatorSummary.emails?.firstOrNull() ?: "",
                        "",
                        obdatorSummary.phones?.firstOrNull() ?: ""
                    )
                    // Only the first entries are used: emails [a, b] gives a, while a null or
                    // empty list gives an empty string; the same holds for phones.
                    viewState.showForm(notifyRecipientFormData)
                },
                { e -> debugThrowable(this, e) }
            )
        // Registers the subscription with the base presenter; each click adds another one.
        addDestroyableAlt(subscription)
    }

    data class NotifySenderFormData(
        val email: String?,
        val message: String?,
        val phone: String?
    )
}
