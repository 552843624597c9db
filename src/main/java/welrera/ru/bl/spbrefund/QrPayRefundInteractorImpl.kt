/*
 * Drives one refund of the transaction given by transactionId through three steps: loading its
 * details, requesting an SMS code and confirming that code. Each step is published as a new
 * immutable QrPayRefundState through the setter, which pushes it into a BehaviorSubject, so
 * getState subscribers receive the latest state and then every update. Loading starts in the
 * constructor, and validation and refund requests need it to have succeeded.
 */
package welrera.ru.bl.spbrefund

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import welrera.ru.bl.spbrefund.QrPayRefundState.SmsState
import welrera.ru.repository.spbrefund.IQrPayRefundApi
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError
import app.sbp3.SbpDemandRefundSmsRequest
import app.sbp3.SbpRefundInfoResponse

class QrPayRefundInteractorImpl(
        private val transactionId: String,
        private val qrPayApi: IQrPayRefundApi
) : QrPayRefundInteractor {

    companion object {
        private const val SMS_TRY_COUNTER_BEFORE_INVALIDATING = 4
    }

    /**
     * A property initializer does not run the setter, so this starting value is never emitted; the
     * first emission comes from loadTransactionInfo.
     */
    private var state = QrPayRefundState(
            smsState = SmsState.NOT_REQUESTED,
            transactionState = QrPayRefundState.TransactionState.Empty,
            incorrectSmsTryCounter = 0,
            smsRequestId = null,
            sumForRefund = BigDecimal.ZERO,
            warning = null
    )
        set(value) {
            // The value is emitted before the field is assigned, so an observer that reads state
            // synchronously during onNext still sees the previous value.
            stateSubject.onNext(value)
            field = value
        }
    private val stateSubject = BehaviorSubject.create<QrPayRefundState>()
    private val stateObservable: Observable<QrPayRefundState> = stateSubject
    /**
     * Holds only the latest subscription, because each request replaces it; onDestroy disposes
     * whatever it holds at that moment.
     */
    private var disposable: Disposable? = null

    init {
        loadTransactionInfo()
    }

    override fun requestRefund() {
        requestSmsCode(state.sumForRefund)
    }

    override fun requestPartialRefund(sum: BigDecimal) {
        // A failed validation throws before requestSmsCode runs, so neither the state nor the API
        // is touched.
        validateSum(sum)
        requestSmsCode(sum)
    }

    override fun validateSum(sum: BigDecimal) {
        // The unchecked cast throws ClassCastException unless the transaction is Loaded. The
        // checks run in order: with a balance of 500 and 300 available, a sum of 400 passes the
        // balance check and fails on availableAmount.
        val transactionInfo = (state.transactionState as QrPayRefundState.TransactionState.Loaded).transactionInfo

        when {
            sum <= BigDecimal.ZERO -> throw SbpRefundSumNotPositive()
            sum > transactionInfo.bankAccountBalance -> throw SbpRefundInsufficientAccountMoneyException()
            sum > transactionInfo.availableAmount -> throw SbpRefundRefundExceededPaymentException()
        }
    }

    override fun requestFullRefund() {
        // Passing null makes requestSmsCode record availableAmount as sumForRefund, while the SMS
        // request itself carries a null sum.
        requestSmsCode(null)
    }

    override fun confirmSmsCode(smsCode: String) {
        // smsRequestId is set only by a successful SMS request and is cleared on confirmation, so
        // calling this without a pending request throws NullPointerException.
        disposable = qrPayApi
                .enterSmsCode(smsCode, state.smsRequestId!!)
                .applyCompletableSchedulers()
                .subscribe(
                        { state = state.copy(smsState = SmsState.CONFIRMED, smsRequestId = null) },
                        { onConfirmRefundError(it) }
                )
        state = state.copy(smsState = SmsState.CONFIRMING)
    }

    override fun getState(): Observable<QrPayRefundState> {
        return stateObservable
    }

    override fun onDestroy() {
        disposable.disposeIfNotDisposed()
    }

    private fun loadTransactionInfo() {
        disposable = qrPayApi
                .getSbpTransactionInfo(transactionId)
                .applySingleSchedulers()
                .subscribe(
                        { state = state.copy(transactionState = QrPayRefundState.TransactionState.Loaded(it)) },
                        { state = state.copy(transactionState = QrPayRefundState.TransactionState.Failure(it)) }
                )
        state = state.copy(transactionState = QrPayRefundState.TransactionState.Empty)
    }

    private fun getLoadedTransactionInfo(): SbpRefundInfoResponse? {
        return (state.transactionState as? QrPayRefundState.TransactionState.Loaded)?.transactionInfo
    }

    private fun requestSmsCode(sum: BigDecimal?) {
        // sumForCode is only what the state shows; the request below gets the raw sum, which is
        // null for a full refund.
        val sumForCode = sum ?: getLoadedTransactionInfo()!!.availableAmount
        state = state.copy(
                smsState = SmsState.REQUESTING,
                sumForRefund = sumForCode,
                warning = null,
                incorrectSmsTryCounter = 0)
        disposable = qrPayApi
                .demandRefundSms(SbpDemandRefundSmsRequest(transactionId, sum))
                .applySingleSchedulers()
                .subscribe(
                        { state = state.copy(smsState = SmsState.WAITING_FOR_CODE, smsRequestId = it.smsRequestId) },
                        { state = state.copy(smsState = SmsState.NOT_REQUESTED, warning = it, incorrectSmsTryCounter = 0) }
                )
    }

    private fun onConfirmRefundError(e: Throwable) {
        if (e is ApiError && e.matchesExceptionType("SmsWrongCode")) {
            // Every SMS request resets the counter to 0. Wrong codes one to four raise it to 4 and
            // return to WAITING_FOR_CODE, and the fifth wrong code finds 4 and invalidates the
            // code.
            if (state.incorrectSmsTryCounter >= SMS_TRY_COUNTER_BEFORE_INVALIDATING) {
                state = state.copy(smsState = SmsState.INVALIDATED, incorrectSmsTryCounter = 0)
            } else {
                state = state.copy(smsState = SmsState.WAITING_FOR_CODE, incorrectSmsTryCounter = state.incorrectSmsTryCounter + 1)
            }
            return
        } else {
            // Any other error, including errors that are not ApiError, drops back to NOT_REQUESTED
            // and keeps the error as the warning.
            state = state.copy(smsState = SmsState.NOT_REQUESTED, warning = e, incorrectSmsTryCounter = 0)
        }
    }
}
