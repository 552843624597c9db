/*
 * Deletes the default bank through an SMS-confirmed flow and publishes each step as a
 * DeleteDefaultBankState. deleteDefaultBank and confirmDeletion each send a request with a
 * six-second timeout; on success they store the returned operation id and start a six-second
 * waiting timer. The real outcome arrives as a RatePayload on the comet stream subscribed in init,
 * which cancels the timer and any pending request before mapping the status to a state. If the
 * timer fires first, an error state is shown and the comet subscription is closed, so later comet
 * events are ignored.
 */
package welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel

import app.comet.OperationSource
import app.comet.RatePayload
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.errorThrowable
import logging.errorThrowableMessage
import logging.warnFormat
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import payment.model.Me2MeApi
import payment.model.SbpC2COperation
import app.bank.requests.SbpDefaultBankRequest
import app.sms.SmsConfirmCode

class DeleteDefaultBankViewModel(
    private val sbpConnectionRepository: Me2MeApi,
    private val cometService: OperationSource,
    private val garsaToService: FeatureToggleRepository,
) : BaseViewModel<ViewEvent, DeleteDefaultBankState>() {

    /**
     * Each of the four disposables holds at most one live subscription of its kind, so a restart
     * can dispose the previous one first.
     */
    private var deleteBankDisposable: Disposable? = null
    private var confirmDisposable: Disposable? = null
    private var cometDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null

    /**
     * Counts SMS_CONFIRM_REPEAT events; it is only ever incremented, never reset, during this view
     * model's life.
     */
    private var smsRepeatCount = 0

    init {
        subscribeToCometEvents()
    }

    /**
     * Written by REQUEST_OK and SMS_CONFIRM_REPEAT events and by successful responses from either
     * request; only REQUEST_OK passes it on to the view.
     */
    private var smsRequestId = ""

    private fun subscribeToCometEvents() {
        cometDisposable = cometService
            .activeOperations
            .filter { it is RatePayload && it.data != null }
            .map { it as RatePayload }
            .applyObservableSchedulers()
            .subscribe(
                {
                    // Runs for every accepted event, even statuses handled by the else branch, so
                    // the timeout timer cannot also report an error afterwards.
                    cancelAllRequests()
                    when (SmsConfirmCode.fromValue(it.data?.status.orEmpty())) {
                        SmsConfirmCode.REQUEST_OK -> {
                            smsRequestId = it.data?.operationId.orEmpty()
                            state.value = DeleteDefaultBankState.SmsSignViewState(requestId = smsRequestId)
                        }
                        SmsConfirmCode.REQUEST_ERROR -> {
                            state.value = DeleteDefaultBankState.ErrorState()
                        }
                        SmsConfirmCode.STATUS_SMS_OK -> {
                            state.value = DeleteDefaultBankState.SmsConfirmedState
                        }
                        SmsConfirmCode.STATUS_SMS_ERROR,
                        SmsConfirmCode.SMS_CONFIRM_TIMEOUT -> {
                            state.value = DeleteDefaultBankState.ErrorState(
                                errorTitle = it.data?.errorTitle,
                                errorDescription = it.data?.errorDescription
                            )
                        }
                        SmsConfirmCode.SMS_CONFIRM_REPEAT -> {
                            // Clears the loading indicator before deciding. With repeats counted 1
                            // and 2, the id is updated and SmsResentState is shown; on the third,
                            // ErrorState is shown instead.
                            state.value = DeleteDefaultBankState.SmsViewLoading(isLoading = false)
                            smsRepeatCount++
                            // Give up after the third repeated SMS request
                            if (smsRepeatCount == 3) {
                                state.value = DeleteDefaultBankState.ErrorState()
                                // Leaves the lambda before smsRequestId is overwritten, so the
                                // error keeps the previous id.
                                return@subscribe
                            }
                            smsRequestId = it.data?.operationId.orEmpty()
                            state.value = DeleteDefaultBankState.SmsResentState
                        }
                        else -> {}
                    }
                },
                {
                    // Only logs; after an error the comet stream ends and no further statuses
                    // reach this view model.
                    warnFormat(this, "Comet", it)
                }
            )
            .attach()
    }

    private fun startWaitingTimer() {
        // Restarting replaces any running timer, so only one countdown is ever active.
        timerDisposable.disposeIfNotDisposed()

        timerDisposable = Single
            .timer(TIMER_DURATION, TimeUnit.SECONDS)
            .applySingleSchedulers()
            .subscribe(
                {
                    state.value = DeleteDefaultBankState.ErrorState()
                    // Closing the comet subscription here means a status arriving after the
                    // timeout cannot overwrite the error state.
                    cometDisposable.disposeIfNotDisposed()
                },
                {
                    errorThrowableMessage(this, it, "PushWaitingTimerRx timer error")
                }
            )
            .attach()
    }

    private fun cancelAllRequests() {
        timerDisposable.disposeIfNotDisposed()
        deleteBankDisposable.disposeIfNotDisposed()
        confirmDisposable.disposeIfNotDisposed()
    }

    /**
     * On success the result is not final: the view waits for a comet status, or for the timer to
     * expire.
     */
    fun confirmDeletion(smsCode: String, requestId: String) {
        confirmDisposable.disposeIfNotDisposed()

        confirmDisposable = sbpConnectionRepository
            .confirmDeleteDefaultBank(smsCode, SbpC2COperation(requestId))
            .timeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .applyObservableSchedulers()
            .doOnSubscribe { state.value = DeleteDefaultBankState.SmsViewLoading(isLoading = true) }
            .subscribe(
                {
                    smsRequestId = it.operationId.orEmpty()
                    startWaitingTimer()
                },
                {
                    state.value = DeleteDefaultBankState.ErrorState()
                    cancelAllRequests()
                    errorThrowable(this, it)
                }
            )
            .attach()
    }

    fun deleteDefaultBank(bankAccountId: String) {
        deleteBankDisposable.disposeIfNotDisposed()

        deleteBankDisposable = sbpConnectionRepository
            .deleteDefaultBank(SbpDefaultBankRequest(bankAccountId))
            .timeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .applyObservableSchedulers()
            .doOnSubscribe { state.value = DeleteDefaultBankState.DeletedState }
            .subscribe(
                {
                    smsRequestId = it.operationId.orEmpty()
                    startWaitingTimer()
                },
                {
                    state.value = DeleteDefaultBankState.ErrorState()
                    cancelAllRequests()
                    errorThrowable(this, it)
                }
            )
            .attach()
    }


    /**
     * Returns 6, a value separate from the three-repeat limit applied to comet events.
     */
    fun getMaxSmsAttempts() = MAX_SMS_ATTEMPTS


    /**
     * Delegates to the feature toggle repository for the NSPK C2C screen flag.
     */
    fun isNspkC2cEnabled() =
        garsaToService
            .isEnabled(FeatureToggle.NSPKScreenC2C)

    override fun onCleared() {
        super.onCleared()

        // Unlike cancelAllRequests, this also disposes the comet subscription.
        deleteBankDisposable.disposeIfNotDisposed()
        confirmDisposable.disposeIfNotDisposed()
        timerDisposable.disposeIfNotDisposed()
        cometDisposable.disposeIfNotDisposed()
    }

    companion object {
        private const val MAX_SMS_ATTEMPTS = 6

        /**
         * Waiting time after a successful request before an error is shown if no comet status has
         * arrived.
         */
        private const val TIMER_DURATION = 6L // secs
        /**
         * Network timeout for both requests; exceeding it goes to their error handlers.
         */
        private const val TIMEOUT_DURATION = 6L // secs
    }
}
