/*
 * Drives signing of a currency draft transaction with an SMS code. checkCompanyDebts is the entry
 * point. If the company is blocked, it shows a debts popup. Otherwise it calls loadSignRequest,
 * which requests the SMS, stores the transaction and requestSmsId, and opens code input.
 * confirmSmsCode needs that state, so it has to run after a sign request succeeds, or the lateinit
 * transaction throws. All subscriptions are registered through addDestroyable, and the loading
 * flag stops overlapping debt checks.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import app.analytics.SentToSignEvent
import app.company.CompanyDebtsState
import app.error2.SmsCodeException
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import ru.welrera.core.network.error.ApiError
import app.analytics6.CommandListener
import app.transactions.TransactionActions

class SignCurrencyDraftActionPresenter(
    private val transactionsService: TransactionActions,
    private val accountContext: AccountState,
    private val companyDebtsService: CompanyDebtsState,
    private val analyticsTracker: CommandListener
) : BaseMvpPresenter<SignActionMvpView>() {

    /**
     * Counts wrong SMS codes for the current request; it is reset only when a new sign request
     * succeeds.
     */
    private var attemptCount: Int = 0
    private lateinit var transaction: ShortTransactionInfo
    private var requestSmsId: String? = null
    /**
     * Set by checkCompanyDebts and cleared only when the debt check or the sign request ends, so
     * it blocks repeated taps during the whole chain.
     */
    private var loading: Boolean = false
    private var subscription: Disposable? = null

    private fun loadSignRequest(transaction: ShortTransactionInfo) {
        analyticsTracker.onCommand(
            SentToSignEvent(
                paymentType = transaction.paymentType,
                accountNumber = transaction.obdatorData?.obdatorBankAccountNumber
            )
        )

        this.transaction = transaction

        // Disposes the previous sign request so only the latest request's result reaches the view.
        subscription.disposeIfNotDisposed()

        subscription = addDestroyable(
            transactionsService.signCurrencyDraftTransaction(transaction.id)
                .applyObservableSchedulers()
                .doOnSubscribe {
                    viewState.showSignSuccess()
                }
                .doFinally {
                    viewState.onLoaded()
                }
                .subscribe(
                    {
                        attemptCount = 0
                        requestSmsId = it.id

                        viewState.showSignCodeInput(
                            accountContext.sessionKey.orEmpty(),
                            it.id
                        )

                        loading = false
                    },
                    {
                        loading = false
                        onError(it)
                    }
                )
        )
    }

    private fun onError(e: Throwable) {
        viewState.showError(e, true)
    }

    fun checkCompanyDebts(transaction: ShortTransactionInfo) {
        if (loading) return
        loading = true
        // The result of this debt check is not kept in subscription, so loadSignRequest cannot
        // cancel it.
        addDestroyable(
            companyDebtsService.observeDebtsList()
                .applySingleSchedulers()
                .subscribe(
                    {
                        // A null result or an unblocked one proceeds to signing, which leaves
                        // loading true until that request finishes.
                        if (it != null && it.blocked) {
                            loading = false
                            viewState.showSignActions(it)
                        } else {
                            loadSignRequest(transaction)
                        }
                    },
                    {
                        // A failed debt check is only logged and unlocks loading, with no message
                        // to the view.
                        warnThrowable(it)
                        this.loading = false
                    }
                )
        )
    }

    private fun notifySignSuccess(transaction: ShortTransactionInfo) {
        viewState.showTransaction(transaction)
    }

    fun confirmSmsCode(code: String, phoneNumber: String) {
        // A missing requestSmsId is sent as an empty string.
        addDestroyable(
            transactionsService.confirmBySmsRequest(transaction.id, requestSmsId.orEmpty(), code)
                .applyCompletableSchedulers()
                .doOnSubscribe {
                    viewState.hideSignActions()
                }
                .subscribe(
                    {
                        notifySignSuccess(transaction)
                    },
                    { e ->
                        when {
                            // Because && binds tighter than ||, this matches an ApiError of the
                            // wrong-code type or any SmsCodeException.
                            e is ApiError && e.hasExceptionType(API_ERROR_TYPE_SMS_CODE) || e is SmsCodeException -> {
                                attemptCount++

                                if (attemptCount >= MAX_SMS_ATTEMPT_COUNT) {
                                    viewState.hideProgress()
                                } else {
                                    viewState.showError(e, false)
                                }
                            }
                            else -> viewState.showError(e, true)
                        }
                    },
                )
        )
    }

    companion object {
        private const val MAX_SMS_ATTEMPT_COUNT = 5

        /**
         * The exception type that marks an ApiError as a wrong SMS code.
         */
        private const val API_ERROR_TYPE_SMS_CODE = "SmsWrongCode"
    }
}
