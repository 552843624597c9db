/*
 * Drives the signing of one transaction for SignActionView. checkCompanyDebts first checks whether
 * debts block the company. processTransaction then either finishes signing at once or requests an
 * SMS code, and confirmSmsCode submits the code the user enters. Results reach the UI through
 * viewState callbacks on the main thread. The transaction and smsRequestId fields carry state from
 * processTransaction into confirmSmsCode, so the calls must come in that order.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction

import app.analytics.SentToSignEvent
import app.analytics6.CommandListener
import app.company.CompanyDebtsState
import app.error2.SmsCodeException
import logging.warnThrowable
import app.payments2.TransactionType
import app.transactions.TransactionActions
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import payment.signed.SignedPaymentParams
import payment.signed.SignedPaymentParams.SignedPaymentType
import ru.welrera.core.network.error.ApiError
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class SignActionPresenter(private val transactionsService: TransactionActions,
                          private val accountContext: AccountState,
                          private val companyDebtsService: CompanyDebtsState,
                          private val analyticsTracker: CommandListener)
    : BaseMvpPresenter<SignActionMvpView>() {

    // Wrong SMS codes allowed before the form switches to the exceeded state
    private val maxAttempts = 5
    /**
     * Count of wrong SMS codes for the current request; it is reset to 0 whenever a new code is
     * requested.
     */
    private var attempts = 0
    /**
     * Set only in processTransaction; confirmSmsCode reads it, so calling that method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transaction: ShortTransactionInfo
    private var smsRequestId: String? = null
    /**
     * True from checkCompanyDebts until its request chain ends; while it is true, further
     * checkCompanyDebts calls return at once.
     */
    private var inProgress = false

    private fun processTransaction(transaction: ShortTransactionInfo) {
        // A SentToSignEvent is sent for every transaction. Currency transfers also send
        // SignedPaymentParams: OUTWARD for TransactionType.CurrencyTransfer and ORDER for any
        // other payment type.
        analyticsTracker.onCommand(SentToSignEvent(transaction.paymentType, transaction.obdatorData?.obdatorBankAccountNumber))
        if (transaction.isCurrencyTransfer) {
            val signType = if (transaction.paymentType == TransactionType.CurrencyTransfer) {
                SignedPaymentType.OUTWARD
            } else {
                SignedPaymentType.ORDER
            }
            analyticsTracker.onCommand(SignedPaymentParams(signType))
        }
        this.transaction = transaction
        // Transactions whose sign method is WithoutSms finish in one request and go straight to
        // the result; all others request an SMS code and wait for confirmSmsCode.
        if (transactionsService.getSignMethod(transaction) == TransactionActions.SignMethod.WithoutSms) {
            addDestroyableAlt(transactionsService.cancelTransaction(transaction)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // On the view, showSignSuccess shows the window loader and onLoaded hides
                        // it once the request ends.
                        viewState.showSignSuccess()
                    }
                    .doOnTerminate {
                        viewState.onLoaded()
                    }
                    .subscribe({
                        inProgress = false
                        showTransaction(transaction)
                    },
                            {
                                inProgress = false
                                onError(it)
                            }))
        } else {
            addDestroyableAlt(transactionsService.getTransactionUrgency(transaction.id, transaction.isUrgent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showSignSuccess() }
                    .doFinally { viewState.onLoaded() }
                    .subscribe({
                        // A new code was requested, so the wrong-code counter restarts and the
                        // request id is kept for confirmSmsCode.
                        attempts = 0
                        smsRequestId = it.requestSmsId
                        viewState.showSignCodeInput(accountContext.sessionKey.orEmpty(), it.requestSmsId)
                        inProgress = false
                    },
                            {
                                inProgress = false
                                onError(it)
                            })
            )
        }
    }

    private fun showTransaction(transaction: ShortTransactionInfo) {
        viewState.showTransaction(transaction)
    }

    private fun onError(error: Throwable) {
        viewState.showError(error, true)
    }

    /**
     * Sends the entered code with the stored smsRequestId; phoneNumber is not used. On success the
     * flow ends through showTransaction.
     */
    fun confirmSmsCode(code: String, phoneNumber: String) {
        addDestroyableAlt(transactionsService.confirmBySmsRequest(transaction.id, smsRequestId.orEmpty(), code)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.hideSignActions()
                }
                .subscribe({
                    showTransaction(transaction)
                },
                        {
                            // Because && binds tighter than ||, this matches a wrong-code ApiError
                            // or any SmsCodeException; every other error dismisses the sheet.
                            if (it is ApiError && it.matchesExceptionType("SmsWrongCode") || it is SmsCodeException) {
                                attempts++
                                if (attempts >= maxAttempts) {
                                    viewState.hideProgress()
                                } else {
                                    viewState.showError(it, false)
                                }
                            } else {
                                viewState.showError(it, true)
                            }
                        })
        )
    }

    fun checkCompanyDebts(transaction: ShortTransactionInfo) {
        if (inProgress) {
            return
        }
        inProgress = true
        addDestroyableAlt(companyDebtsService.observeDebtsList()
                .applySingleSchedulers()
                .subscribe(
                        {
                            // A null result or an unblocked company goes on to signing, and
                            // inProgress stays set until that request ends; a blocked company
                            // shows the debts popup and stops there.
                            if (it != null && it.blocked) {
                                inProgress = false
                                viewState.showSignActions(it)
                            }
                            else processTransaction(transaction)
                        }, {
                            // A failed debts check is only logged; the guard is released so the
                            // user can tap again.
                            warnThrowable(this, it)
                            inProgress = false
                        }
                )
        )
    }
}
