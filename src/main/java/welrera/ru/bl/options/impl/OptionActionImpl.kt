/*
 * Runs the SMS-confirmed flow that disconnects one option and reports the outcome as a single
 * ConfirmState. start defers all work to subscription, then checkStatus asks the repository
 * whether confirmation is needed and branches to a confirm dialog, an early ConfirmFailure, or a
 * disconnect request. A successful disconnect request opens the SMS dialog, and the entered code
 * is sent while comet operations are watched for the final result. Each step installs its
 * subscription with setDisposable, which disposes the previous step's subscription, so only the
 * newest step stays live. Every terminal helper both finishes the emitter and pushes a matching
 * OptionEvent onto the shared subject.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.OperationSource
import app.comet.ZenveVex
import app.enums.AccountStatus
import app.enums.ConfirmationStatus
import app.enums.ConnectionState
import app.options.flow.ConfirmFailure
import app.options.flow.ConfirmIdle
import app.options.flow.ConfirmListener
import app.options.flow.ConfirmState
import app.options.flow.ConfirmSuccess
import app.options.flow.OptionDisabled
import app.options.flow.OptionEnabled
import app.options.flow.OptionError
import app.options.flow.OptionEvent
import app.options.flow.OptionStatusChanged
import app.options.flow.SmsCodeFlow
import app.options.flow.SmsCodeFlow.SmsCodeCallbacks
import app.options.flow.SmsCodeFlow.SmsCodeCallbacks.ConfirmData
import app.options.flow.SmsCodeFlow.SmsCodeCallbacks.EnterSmsCodeData
import app.options.flow.SmsCodeFlow.SmsCodeEnteredCallbacks
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import app.option.model.CheckDisconnect
import model.CheckDisconnectData
import app.option.model.OptionAction
import repository.OptionsRepository
import ru.welrera.core.network.error.ApiError
import app.event.SettingsState

/**
 * Subclasses can replace the network side by overriding disconnectOption, confirmSms,
 * fetchCheckDisconnect and observeEvents while keeping the branching. A null userId is sent to the
 * repository as "no" but passed as null in events.
 */
open class OptionActionImpl(
    private val statusChangeEventSubject: Subject<OptionEvent>,
    protected val resources: Resources,
    protected val cometService: OperationSource,
    private val optionActionCheckStatusMapper: OptionActionCheckStatusMapper,
    private val repository: OptionsRepository,
    private val session: SettingsState,
    private val optionCode: String,
    private val userId: String?,
) : SmsCodeFlow {

    /**
     * Counts SmsWrongCode failures for this instance; it is not reset by start or by a resend,
     * only on reaching five.
     */
    private var attemptCount: Int = 0

    /**
     * Nothing runs until subscription, and each new subscription restarts from checkStatus with
     * the current attemptCount.
     */
    override fun start(callbacks: SmsCodeCallbacks): Single<ConfirmState> {
        return Single.create { emitter ->
            checkStatus(emitter, callbacks)
        }
    }

    private fun confirmSmsCode(
        requestSmsId: String,
        smsCode: String,
        emitter: SingleEmitter<ConfirmState>,
        callbacks: SmsCodeCallbacks,
    ) {
        // Both subscriptions share one CompositeDisposable, so disposing the Single cancels the
        // event watcher and the confirmation request together.
        emitter.setDisposable(CompositeDisposable().apply {
            add(observeEvents(emitter))
            add(
                confirmSms(requestSmsId, smsCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callbacks.onSmsRequestFailed()
                        callbacks.onBackPressed()
                        if (!it.success) emitSuccess(emitter, it.errorDescription)
                    }, {
                        // A wrong code does not end the Single: the first four wrong codes call
                        // onClose, the fifth calls onResend. Any other error ends the flow through
                        // emitError.
                        if (it is ApiError && it.hasExceptionType("SmsWrongCode")) {
                            attemptCount++
                            // After five wrong codes the attempt counter starts over
                            if (attemptCount >= 5) {
                                callbacks.onResend()
                                attemptCount = 0
                            } else {
                                callbacks.onClose()
                            }
                        } else {
                            emitError(emitter, it)
                        }
                    })
            )
        })
    }

    /**
     * Sends one disconnect request; a successful result opens the SMS dialog with the returned
     * transaction id as the request SMS id, otherwise the error description ends the flow.
     */
    private fun pollDisconnect(
        emitter: SingleEmitter<ConfirmState>,
        callbacks: SmsCodeCallbacks,
    ) {
        emitter.setDisposable(
            disconnectOption()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (transactionId, option) ->
                    if (option.success) {
                        showSmsDialog(emitter, callbacks, transactionId, option)
                    } else {
                        emitSuccess(emitter, option.errorDescription)
                    }
                }, { emitError(emitter, it) })
        )
    }

    /**
     * The emitter stays open while the dialog is shown, and every dialog reaction re-enters the
     * flow: a code goes to confirmSmsCode, resend and dismiss both restart at checkStatus, and
     * cancel ends with ConfirmIdle.
     */
    private fun showSmsDialog(
        emitter: SingleEmitter<ConfirmState>,
        callbacks: SmsCodeCallbacks,
        requestSmsId: String,
        option: OptionAction,
    ) {
        val responseCallback = object : SmsCodeEnteredCallbacks {
            override fun onSmsCodeEntered(smsCode: String) {
                confirmSmsCode(requestSmsId, smsCode, emitter, callbacks)
            }

            override fun onResend() {
                checkStatus(emitter, callbacks)
            }

            override fun onCanceled() {
                emitCanceled(emitter)
            }

            override fun onDismiss() {
                checkStatus(emitter, callbacks)
            }
        }
        callbacks.onSubmitSmsCode(
            EnterSmsCodeData(requestSmsId, session.phoneNumber),
            responseCallback,
        )
    }

    /**
     * The first element of the repository pair is kept as the transaction id; only the second is
     * mapped to OptionAction.
     */
    protected open fun disconnectOption(): Single<Pair<String, OptionAction>> {
        return repository.disconnectOption(
            optionCode,
            userId ?: "no"
        ).map {
            Pair(it.first, optionActionCheckStatusMapper.toOption(it.second))
        }
    }

    /**
     * Waits 600 ms after the check before switching to the main thread, and any status other than
     * ConfirmationRequired or Failed goes straight to the disconnect request.
     */
    private fun checkStatus(
        emitter: SingleEmitter<ConfirmState>,
        callbacks: SmsCodeCallbacks,
    ) {
        emitter.setDisposable(
            fetchCheckDisconnect()
                .delay(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.status) {
                        ConfirmationStatus.ConfirmationRequired -> showConfirmation(it, emitter, callbacks)
                        ConfirmationStatus.Failed -> emitSuccess(emitter, it.data.confirmToken)
                        else -> pollDisconnect(emitter, callbacks)
                    }
                }, {
                    emitError(emitter, it)
                })
        )
    }

    /**
     * Confirming in the dialog continues with the disconnect request; cancelling ends the flow as
     * idle.
     */
    private fun showConfirmation(
        it: CheckDisconnect,
        emitter: SingleEmitter<ConfirmState>,
        callbacks: SmsCodeCallbacks,
    ) {
        callbacks.showConfirmDialog(
            ConfirmData(it.data.confirmToken),
            object : ConfirmListener {
                override fun onConfirm() {
                    pollDisconnect(emitter, callbacks)
                }

                override fun onCanceled() {
                    emitCanceled(emitter)
                }
            },
        )
    }

    /**
     * The Single result and the published event pair up as ConfirmIdle with OptionEnabled.
     */
    protected fun emitCanceled(emitter: SingleEmitter<ConfirmState>) {
        emitter.onSuccess(ConfirmIdle())
        statusChangeEventSubject.onNext(OptionEnabled(optionCode, userId))
    }

    /**
     * Signals the error first, then publishes OptionError carrying the same throwable.
     */
    protected fun emitError(emitter: SingleEmitter<ConfirmState>, throwable: Throwable) {
        emitter.onError(throwable)
        statusChangeEventSubject.onNext(OptionError(optionCode, userId, throwable))
    }

    /**
     * Pairs a ConfirmFailure carrying the reason with an OptionDisabled event.
     */
    protected fun emitSuccess(emitter: SingleEmitter<ConfirmState>, reason: String) {
        emitter.onSuccess(ConfirmFailure(reason))
        statusChangeEventSubject.onNext(OptionDisabled(optionCode, userId))
    }

    /**
     * Pairs ConfirmSuccess with an OptionStatusChanged event set to Disconnected.
     */
    protected fun emitDeleted(
        emitter: SingleEmitter<ConfirmState>,
        title: String,
        message: String,
    ) {
        emitter.onSuccess(ConfirmSuccess(title, message))
        statusChangeEventSubject.onNext(OptionStatusChanged(optionCode, userId, AccountStatus.Disconnected))
    }

    /**
     * Waits for the first ZenveVex operation and ignores other operation types. If the stream
     * ends without one, firstOrError fails and the flow ends with an error.
     */
    protected open fun observeEvents(emitter: SingleEmitter<ConfirmState>): Disposable {
        return cometService.getActiveOperations()
            .filter { it is ZenveVex }
            .map { it as ZenveVex }
            .firstOrError()
            .delay(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The operation's description is parsed into a ConnectionState; only Deleted
                // counts as a completed disconnect, every other state ends with emitSuccess using
                // the operation's title.
                when (ConnectionState.fromValue(it.description)) {
                    ConnectionState.Deleted -> emitDeleted(emitter, it.link, it.title)
                    else -> emitSuccess(emitter, it.title)
                }
            }, {
                emitError(emitter, it)
            })
    }

    /**
     * Sends the request SMS id and the code to the repository and maps the response through the
     * same mapper used for the disconnect request.
     */
    protected open fun confirmSms(
        requestSmsId: String,
        smsCode: String,
    ): Single<OptionAction> {
        return repository.confirmDisconnectOption(
            requestSmsId,
            smsCode,
            optionCode,
            userId ?: "no",
        ).map {
            optionActionCheckStatusMapper.toOption(it)
        }
    }

    protected open fun fetchCheckDisconnect(): Single<CheckDisconnect> {
        // The response code is matched to ConfirmationStatus by name, and a missing id becomes an
        // empty string, which checkStatus later reads as the confirm token.
        return repository.checkDisconnect(optionCode, userId ?: "no").map {
            CheckDisconnect(
                ConfirmationStatus.fromName(it.code),
                CheckDisconnectData(it.data.id ?: ""),
            )
        }
    }
}
