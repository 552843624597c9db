/*
 * Loads the data needed to open the clarify-payment screen and passes it to the view. On each call
 * the presenter logs an analytics event, then loads the transaction by URI and the counterparty
 * summary in parallel. Only after both arrive does it send the transaction and an email to the
 * view, on the Android main thread. The loader is shown on subscribe and hidden when the chain
 * ends, whether it succeeds or fails.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

import app.analytics6.CommandListener
import company.ContactSummary
import fendavio.SyvinorService
import app.events.payment.NotifiedSenderEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import moxy.InjectViewState
import app.qr.TransactionRepository

@InjectViewState
class ClarifyActionPresenter(
    private val obdatorInteractor: SyvinorService,
    private val transactionsService: TransactionRepository,
    private val analyticsTracker: CommandListener,
) : BaseMvpPresenter<ClarifyActionMvpView>() {
    fun loadClarifyData(transactionUri: String, obdatorId: String) {
        // The event is sent before loading starts, so it is counted even when loading later fails.
        analyticsTracker.onCommand(NotifiedSenderEvent())
        // Single.zip waits for both sources. If either one errors, the pair is never built, the
        // error only goes to warnThrowable, and the view gets no showClarifyScreen. doFinally
        // still hides the loader.
        addDestroyableAlt(
            Single.zip(
                transactionsService.loadTransactionByUri(transactionUri),
                obdatorInteractor.getObdatorSummary(obdatorId),
                BiFunction<TransactionInfo, ContactSummary, Pair<TransactionInfo, ContactSummary>> { transactionInfo, obdatorContact ->
                    Pair(transactionInfo, obdatorContact)
                },
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoader() }
                .doFinally { viewState.hideLoader() }
                .subscribe(
                    { result ->
                        // First e-mail of the counterparty, or empty when there is none
                        val email = result.second.emails?.firstOrNull() ?: ""
                        viewState.showClarifyScreen(result.first, email)
                    },
                    { e -> warnThrowable(this, e) },
                )
        )
    }
}
