/*
 * Runs the two-step SMS signing of a payroll transaction and reports each outcome to
 * SignActionResultView. requestSignPayroll asks the service for an SMS request and passes its id,
 * with the account phone, to the view. signPayroll then confirms the entered code against that id.
 * Wrong codes are counted across confirmations, and the count resets only on a new successful SMS
 * request. Each step keeps its own Disposable, so a repeated call cancels the earlier call of the
 * same kind.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import app.company.CompanyDebtsState
import app.payment.RequestSms
import app.transactions.TransactionActions
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError
import java.util.concurrent.TimeUnit

@InjectViewState
class SignPayrollActionPresenter(
        private val transactionsService: TransactionActions,
        private val accountContext: AccountState,
        private val companyDebtsService: CompanyDebtsState
) : BaseMvpPresenter<SignActionResultView>() {

    private var requestDisposable: Disposable? = null
    private var confirmDisposable: Disposable? = null
    /**
     * Number of wrong SMS codes after which the view is told to offer a resend instead of a
     * retype.
     */
    private val maxAttempts = 5
    private var failedAttempts = 0

    /**
     * Shows the checking message before subscribing and cancels any running confirmation.
     * Completion is delayed by one second after the service confirms.
     */
    fun signPayroll(code: String, requestId: String, transactionId: String) {
        viewState.showSignSuccessMessage()
        confirmDisposable.disposeIfNotDisposed()
        confirmDisposable = transactionsService
                .confirmByRequest(
                        code,
                        requestId,
                        transactionId
                )
                .delay(1, TimeUnit.SECONDS)
                .applyCompletableSchedulers()
                .subscribe(this::onSignCompleted, this::onSignFailed)
                .addDestroyableAlt()
    }

    private fun onSignFailed(throwable: Throwable) {
        // With maxAttempts 5, wrong codes one to four call showWrongSmsCode, and the fifth and
        // every later one call showRetry. Any other error, including a non-API one, goes to
        // showSignError.
        if (throwable is ApiError && throwable.exceptionType == "SmsWrongCode") {
            failedAttempts++
            if (failedAttempts >= maxAttempts) {
                viewState.showRetry()
            } else {
                viewState.showWrongSmsCode()
            }
        } else {
            viewState.showSignError(throwable)
        }
    }

    /**
     * Success is reported through showSignCodeRequest, which the view uses to close the sheet and
     * the window.
     */
    private fun onSignCompleted() {
        viewState.showSignCodeRequest()
    }

    /**
     * The view also calls this again when the sheet fires onCodeEntered or onCodeError.
     */
    fun requestSignPayroll(transactionId: String) {
        requestDisposable.disposeIfNotDisposed()
        viewState.showLoading()
        requestDisposable = transactionsService
                .requestSignPayrollTransaction(transactionId)
                .applySingleSchedulers()
                .subscribe(
                        { notifyRequestSuccess(it!!, transactionId) },
                        this::onSignRequestFailed
                )
                .addDestroyableAlt()
    }

    private fun notifyRequestSuccess(requestSms: RequestSms, transactionId: String) {
        // A fresh SMS request resets the wrong-code count. A null requestSmsId is reported
        // through onSignRequestFailed.
        val requestSmsId = requestSms.requestSmsId
        if (requestSmsId == null) {
            onSignRequestFailed(IllegalStateException("Missing requestSmsId"))
            return
        }
        failedAttempts = 0
        viewState.showSignResult(accountContext.phone, requestSmsId, transactionId)
    }

    /**
     * Every throwable is wrapped by ApiError.create before it reaches the view, so the view can
     * match on exceptionType.
     */
    private fun onSignRequestFailed(throwable: Throwable) {
        val apiError = ApiError.create(throwable)
        viewState.showPayrollError(apiError)
    }
}
