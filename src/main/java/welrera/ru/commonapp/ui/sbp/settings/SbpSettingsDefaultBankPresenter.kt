/*
 * Drives setting the default bank for fast payments: it sends the request, confirms it with an SMS
 * code and reacts to SMS confirmation statuses pushed by the operation stream. Each request keeps
 * its own disposable and cancels the previous one before starting. Both requests and the stream
 * handler overwrite the shared bankId with the latest operationId. setDefaultBank resets
 * smsAttempts, which repeat events then count up. The stream subscription starts on the first view
 * attach.
 */
package welrera.ru.commonapp.ui.sbp.settings

import app.comet.OperationSource
import app.comet.ReportPayload
import io.reactivex.disposables.Disposable
import logging.errorThrowable
import logging.warnFormat
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.bank.requests.SbpDefaultBankRequest
import payment.model.Me2MeApi
import payment.model.SbpC2COperation
import app.sms.SmsConfirmResult

class SbpSettingsDefaultBankPresenter(
    private val sbpConnectionRepository: Me2MeApi,
    private val cometService: OperationSource
) : BaseMvpPresenter<SbpSettingsStateView>() {

    /**
     * Holds the latest set request so that a new call or disposeRequests can cancel it.
     */
    private var setDefaultBankDisposable: Disposable? = null
    /**
     * Holds the latest confirm request so that a new call or disposeRequests can cancel it.
     */
    private var confirmDefaultBankDisposable: Disposable? = null
    private var bankId = ""
    /**
     * Counts SMS_CONFIRM_REPEAT events since the last setDefaultBank call.
     */
    private var smsAttempts = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeCometEvents()
    }

    private fun observeCometEvents() {
        cometService.activeOperations
            .filter { it is ReportPayload && it.data != null }
            .applyObservableSchedulers()
            .subscribe(
                { payload ->
                    if (payload is ReportPayload) {
                        val data = payload.data
                        // An absent status is passed to fromValue as an empty string, and results
                        // not listed below fall to the else branch, which ignores them.
                        when (SmsConfirmResult.fromValue(data?.status.orEmpty())) {
                            SmsConfirmResult.REQUEST_OK -> {
                                bankId = data?.operationId.orEmpty()
                                viewState.showErrorMessage(bankId)
                            }
                            SmsConfirmResult.SMS_CONFIRM_REPEAT -> {
                                smsAttempts++
                                // The third repeat request ends the confirmation flow
                                if (smsAttempts >= 3) {
                                    // The copy keeps every field of the payload except errorTitle,
                                    // which is replaced. For example, repeats one and two store a
                                    // new operationId and show success, and repeat three brings
                                    // the count to 3 and lands here.
                                    viewState.showSubscriptionInfo(data?.copy(errorTitle = "ExceededAttempts"))
                                } else {
                                    bankId = data?.operationId.orEmpty()
                                    viewState.showSuccess()
                                }
                            }
                            // These statuses pass the payload unchanged to the view.
                            SmsConfirmResult.STATUS_SMS_OK,
                            SmsConfirmResult.REQUEST_ERROR,
                            SmsConfirmResult.STATUS_SMS_ERROR,
                            SmsConfirmResult.SMS_CONFIRM_TIMEOUT -> viewState.showSubscriptionInfo(data)
                            else -> Unit
                        }
                    }
                },
                { warnFormat("Comet", it) }
            )
            .addDestroyableAlt()
    }

    fun setDefaultBank(bankAccountId: String) {
        // Cancelling first means that only the newest response writes bankId.
        setDefaultBankDisposable.disposeIfNotDisposed()
        smsAttempts = 0
        setDefaultBankDisposable = sbpConnectionRepository
            .setDefaultBank(SbpDefaultBankRequest(bankAccountId))
            .applySingleSchedulers()
            .doOnSubscribe {
                // The switch is set to checked as soon as the request subscribes, before any
                // answer arrives.
                viewState.setSwitchChecked(true)
            }
            .subscribe(
                {
                    bankId = it.operationId.orEmpty()
                },
                {
                    // On failure the progress is hidden and the error is logged, while the switch
                    // stays as it was set.
                    viewState.hideProgress()
                    errorThrowable(it)
                }
            )
            .addDestroyableAlt()
    }

    fun confirmDefaultBank(smsCode: String, requestId: String) {
        confirmDefaultBankDisposable.disposeIfNotDisposed()
        // This subscription is not passed to addDestroyableAlt, so only a later call or
        // disposeRequests cancels it.
        confirmDefaultBankDisposable = sbpConnectionRepository.confirmDefaultBank(
            smsCode,
            SbpC2COperation(requestId)
        )
            .applySingleSchedulers()
            .doOnSubscribe {
                viewState.setBlocked(true)
            }
            .doFinally {
                // doFinally runs after success, after error and on disposal, so the view is
                // unblocked in every case.
                viewState.setBlocked(false)
            }
            .subscribe(
                { this.bankId = it.operationId.orEmpty() },
                { errorThrowable(it) }
            )
    }

    /**
     * Cancels both pending requests but leaves the stream subscription running.
     */
    fun disposeRequests() {
        confirmDefaultBankDisposable.disposeIfNotDisposed()
        setDefaultBankDisposable.disposeIfNotDisposed()
    }
}
