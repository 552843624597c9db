/*
 * Drives the online-payment step of statement signing for one record id. On creation it fetches
 * that record, picks its online product and maps the product's status into StatementState. If the
 * product has no store id, it listens to comet product updates for the status instead. A timeout
 * job races this lookup and moves the screen to Finished. The UI is expected to call signStatement
 * after a WAITING_SIGNING status has stored the statement id, and then confirmSms, which reuses
 * the stored signature.
 */
package welrera.ru.commonapp.ui.sytavel.thirdstep

import app.acquiring.toProductPresentation
import app.analytics6.CommandListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api.EvmeRenApi
import app.comet.OperationSource
import app.comet.ProductUpdateResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.analytics.events.ApplicationSignedEvent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.warnFormat
import logging.warnThrowable
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.sytavel.commonscreen.StatementSigningState
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError
import state.StatementState

class SytaVelStatementOnlinePaymentViewModel @AssistedInject constructor(
    private val sytaVelInteractor: EvmeRenApi,
    private val accountContext: AccountState,
    private val analyticsTracker: CommandListener,
    private val cometService: OperationSource,
    @Assisted private val evmeRenId: String,
) : BaseViewModel<StatementSigningState, StatementState>() {

    /**
     * Both start empty and are filled only by handleStatus and signStatement, so confirmSms sends
     * whatever those calls stored before it.
     */
    private var statementId = ""
    private var signature = ""

    /**
     * Kept in a field so handleStatus and resetState can stop the comet stream once a known status
     * arrives.
     */
    private var subscription: Disposable? = null

    private var timerJob: Job? = null

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(evmeRenId: String): SytaVelStatementOnlinePaymentViewModel
    }

    companion object {
        private const val WAITING_SIGNING_RESULT_TIMEOUT = 5_000L
        private const val STATUS_INITIAL = "INITIAL"
        private const val STATUS_WAITING_SIGNING = "WAITING_SIGNING"
        private const val STATUS_WAITING_CHECKING = "WAITING_CHECKING"

        /**
         * modelClass is ignored, so this factory returns the assisted instance for any requested
         * class through an unchecked cast.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            evmeRenId: String,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(evmeRenId) as T
            }
        }
    }

    /**
     * The lookup and timer run once for each ViewModel instance.
     */
    init {
        loadStatements()
    }

    private fun cancelWaitingTimer() {
        timerJob?.cancel()
    }

    /**
     * A null or unrecognised status changes nothing, and the timer and stream keep running.
     * INITIAL does not cancel the timer either: INITIAL at 1 s shows Idle, and at 5 s the timer
     * still sets Finished.
     */
    private fun handleStatus(status: String?, statementId: String) {
        when (status) {
            STATUS_INITIAL -> {
                getState().value = StatementState.Idle
                subscription.disposeIfNotDisposed()
            }
            STATUS_WAITING_SIGNING -> {
                cancelWaitingTimer()
                this.statementId = statementId
                getState().value = StatementState.WaitingSigning(this.statementId)
                subscription.disposeIfNotDisposed()
            }
            STATUS_WAITING_CHECKING -> {
                getState().value = StatementState.Finished
                subscription.disposeIfNotDisposed()
            }
        }
    }

    // Falls back to the finished state when no signing result arrives in time.
    private fun startWaitingForSuccessTimer() {
        // Launched in viewModelScope, so the pending delay is dropped when the ViewModel is
        // cleared.
        timerJob = viewModelScope.launch {
            delay(WAITING_SIGNING_RESULT_TIMEOUT)
            resetState()
        }
    }

    private fun loadStatements() {
        // The timer starts before the request, so the five seconds cover both the retail point
        // request and any wait for comet events. Only a WAITING_SIGNING status or a failed request
        // cancels it; otherwise the screen ends up Finished.
        startWaitingForSuccessTimer()
        // doOnSubscribe sets Idle as soon as the request is subscribed, before any result arrives.
        sytaVelInteractor.getEvmeRen(evmeRenId)
            .applySingleSchedulers()
            .doOnSubscribe { getState().value = StatementState.Idle }
            .subscribe(
                { info ->
                    val onlineProduct = info.products.map { it.toProductPresentation() }.firstOrNull {
                        it.code == PaymentType.ONLINE
                    }
                    // A null or empty store id means the status is not known yet, so comet events
                    // are awaited. Otherwise the store id is used as the statement id.
                    when (val storeId = onlineProduct?.attributes?.storeId) {
                        null, "" -> subscribeToCometEvents()
                        else -> handleStatus(onlineProduct?.statusReason, storeId)
                    }
                },
                { error ->
                    cancelWaitingTimer()
                    error.printStackTrace()
                    sendEvent(StatementSigningState.StatementSigningFailed(error.message))
                    warnThrowable(error)
                }
            )
            .attach()
    }

    /**
     * Used only by the timer, so any comet subscription still open at timeout is disposed before
     * the state is set to Finished.
     */
    private fun resetState() {
        subscription.disposeIfNotDisposed()
        getState().value = StatementState.Finished
        cancelWaitingTimer()
    }

    private fun subscribeToCometEvents() {
        // Only ProductUpdateResult events with data pass the filter. An event without a store_id
        // attribute is ignored. Stream errors are only logged, with no retry.
        subscription = cometService.getActiveOperations()
            .filter { it is ProductUpdateResult && it.data != null }
            .applyObservableSchedulers()
            .subscribe(
                { event ->
                    when (event) {
                        is ProductUpdateResult -> {
                            val storeId = event.data?.attributes?.get("store_id")
                            if (storeId != null) handleStatus(event.data?.statusReason, storeId)
                        }
                        else -> {}
                    }
                },
                { error ->
                    warnFormat("Comet", error)
                }
            )
            .attach()
    }

    fun confirmSms(code: String?) {
        // A null code is sent as an empty string together with the statement id and the signature
        // from signStatement.
        sytaVelInteractor.confirmStatementBySms(statementId, code.orEmpty(), signature)
            .applyCompletableSchedulers()
            .subscribe(
                {
                    // The analytics event is recorded only on success, before the UI is told the
                    // statement is signed.
                    analyticsTracker.onCommand(ApplicationSignedEvent())
                    sendEvent(StatementSigningState.StatementSigned)
                },
                {
                    sendEvent(StatementSigningState.StatementConfirmingFailed(it.message.orEmpty()))
                }
            )
            .attach()
    }

    fun signStatement() {
        sytaVelInteractor.signStatementOnlinePayment(statementId)
            .applySingleSchedulers()
            .subscribe(
                {
                    // A null response becomes an empty signature. It is kept for confirmSms and
                    // sent with the account phone so the UI can start signing.
                    signature = it.orEmpty()
                    val phone = accountContext.phone
                    sendEvent(StatementSigningState.StartCurrentSigning(phone, signature))
                },
                { error ->
                    val errorMessage = ApiError.create(error).message

                    error.printStackTrace()
                    sendEvent(StatementSigningState.StatementSigningFailed(errorMessage))
                    warnThrowable(error)
                }
            )
            .attach()
    }
}
