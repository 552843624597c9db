/*
 * Runs a two-step option connection and reports it as one Single<OptionResult>. First the
 * repository is asked to connect, and a successful answer opens a confirmation dialog through
 * ConfirmCallbacks. On confirm, connect is called and the flow waits for a matching ZenveVex event
 * from the OperationSource. Each way of finishing completes the emitter once and also pushes a
 * matching OptionEvent to statusChangeEvents. Disposing the Single cancels pending work, and
 * subclasses can override the request, connect, wait and message steps.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.OperationSource
import app.comet.ZenveVex
import app.formatting.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import app.options.flow.ConfirmListener
import app.options.flow.ConfirmationFlow
import app.options.flow.ConfirmationFlow.ConfirmCallbacks
import app.options.flow.ConfirmationFlow.ConfirmCallbacks.ConfirmData
import app.options.flow.OptionDisabled
import app.options.flow.OptionEnabled
import app.options.flow.OptionError
import app.options.flow.OptionEvent
import app.options.flow.OptionResult
import app.options.flow.OptionResultFailure
import app.options.flow.OptionResultIdle
import app.options.flow.OptionResultSuccess
import app.options.flow.OptionStatusChanged
import app.option.model.OptionAction
import repository.OptionsRepository as OptionRepository
import app.enums.AccountStatus
import app.enums.ConnectionState
import app.enums.TariffErrorCode
import app.event.StringIds

open class OptionActivationFlow(
    private val statusChangeEvents: Subject<OptionEvent>,
    private val resources: Resources,
    private val cometService: OperationSource,
    private val optionActionCheckStatusMapper: OptionActionStatusMapper,
    private val repository: OptionRepository,
    private val optionCode: String,
    private val userId: String?,
    private val activeUntilDate: Date
) : ConfirmationFlow {

    companion object {
        private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy")
    }

    /**
     * Single.create defers all work until subscription, so each subscriber starts its own request.
     */
    override fun start(callbacks: ConfirmCallbacks): Single<OptionResult> {
        return Single.create { emitter ->
            handleConnectionResult(emitter, callbacks)
        }
    }

    private fun handleConnectionResult(
        emitter: SingleEmitter<OptionResult>,
        callbacks: ConfirmCallbacks
    ) {
        // The result is held back 600 ms, then observed on the Android main thread, where the
        // dialog callbacks run.
        val connectionResult = requestConnection()
            .delay(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        // confirmAndConnect later replaces this disposable, and RxJava's setDisposable disposes
        // the previous one when it does.
        emitter.setDisposable(
            connectionResult.subscribe({ optionAction ->
                if (optionAction.success) {
                    // A successful first answer does not complete the Single; it stays pending
                    // until the user confirms or cancels.
                    requestConfirmation(optionAction, emitter, callbacks)
                } else {
                    emitFailure(emitter, optionAction.errorDescription, optionAction.errorCode)
                }
            }, { throwable -> emitError(emitter, throwable) })
        )
    }

    protected open fun requestConnection(): Single<OptionAction> {
        // A null userId is sent as the literal "no", and the response is mapped against
        // activeUntilDate.
        return repository.requestToConnect(optionCode, userId ?: "no")
            .map { response -> optionActionCheckStatusMapper.toOptionAction(response, activeUntilDate) }
    }

    /**
     * The result is emitted before the event; if the emitter is already disposed, onSuccess is
     * dropped but the event is still published.
     */
    protected fun emitFailure(emitter: SingleEmitter<OptionResult>, reason: String, errorCode: TariffErrorCode) {
        emitter.onSuccess(OptionResultFailure(reason, errorCode))
        statusChangeEvents.onNext(OptionDisabled(optionCode, userId))
    }

    protected fun emitConnected(emitter: SingleEmitter<OptionResult>, title: String, message: String) {
        emitter.onSuccess(OptionResultSuccess(title, message))
        statusChangeEvents.onNext(OptionStatusChanged(optionCode, userId, AccountStatus.Connected))
    }

    // Waits for the first comet tariff options event that matches a confirmed option action.
    protected open fun subscribeToConfirmation(
        emitter: SingleEmitter<OptionResult>,
        confirmOptionAction: Observable<OptionAction>
    ): Disposable {
        // flatMap opens an inner subscription to confirmOptionAction for every ZenveVex event, so
        // matching works in either order. Suppose an event with subtitle "A" arrives first: it
        // waits, then passes once an action with requestPushId "A" is pushed. firstOrError keeps
        // only the first match, and if the source ends with no match the error goes to emitError.
        return cometService.getActiveOperations()
            .filter { operation -> operation is ZenveVex }
            .map { operation -> operation as ZenveVex }
            .flatMap { zenveVexEvent ->
                confirmOptionAction
                    .filter { action -> zenveVexEvent.subtitle == action.requestPushId }
                    .map { zenveVexEvent }
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ options ->
                when(ConnectionState.fromValue(options.description)) {
                    // Only ConnectionState.Connected, parsed from description, counts as success;
                    // link and title become title and message. Any other state fails with title as
                    // the reason and TariffErrorCode.Unknown.
                    ConnectionState.Connected -> emitConnected(emitter, options.link, options.title)
                    else -> emitFailure(emitter, options.title, TariffErrorCode.Unknown)
                }
            }, { throwable -> emitError(emitter, throwable) })
    }

    private fun requestConfirmation(
        optionAction: OptionAction,
        emitter: SingleEmitter<OptionResult>,
        callbacks: ConfirmCallbacks
    ) {
        // Both choices complete the same emitter, so exactly one of confirm or cancel decides the
        // outcome.
        val listener = object : ConfirmListener {
            override fun onConfirm() {
                confirmAndConnect(optionAction, emitter, callbacks)
            }

            override fun onCanceled() {
                emitCanceled(emitter)
            }
        }

        callbacks.showConfirm(
            ConfirmData(
                buildResultMessage(optionAction)
            ), listener
        )
    }

    protected open fun connect(optionAction: OptionAction): Single<OptionAction> {
        return repository.connect(optionCode, userId ?: "no")
            .map { response -> optionActionCheckStatusMapper.toOptionAction(response, activeUntilDate) }
    }

    private fun confirmAndConnect(
        optionAction: OptionAction,
        emitter: SingleEmitter<OptionResult>,
        callbacks: ConfirmCallbacks
    ) {
        // The BehaviorSubject keeps the last action, so event subscriptions made after it was
        // pushed still see it.
        val confirmOptionAction = BehaviorSubject.create<OptionAction>()
        // The dialog is dismissed before any network work starts.
        callbacks.onDismiss()

        val composite = CompositeDisposable()

        // The wait for events is set up before connect is subscribed, so events arriving while
        // connect is in flight are already watched.
        composite.add(subscribeToConfirmation(emitter, confirmOptionAction))

        val connectionResult = connect(optionAction).delay(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())

        composite.add(connectionResult.subscribe({ optionAction ->
            if (optionAction.success) {
                // A successful connect does not finish the Single; it only releases the waiting
                // confirmation subscription.
                confirmOptionAction.onNext(optionAction)
            } else {
                emitFailure(emitter, optionAction.errorDescription, optionAction.errorCode)
            }
        }, { throwable -> emitError(emitter, throwable) }))

        // Both new subscriptions are tied to the Single's disposal, and the earlier first-step
        // disposable is disposed here.
        emitter.setDisposable(composite)
    }

    protected fun emitCanceled(emitter: SingleEmitter<OptionResult>) {
        emitter.onSuccess(OptionResultIdle())
        statusChangeEvents.onNext(OptionEnabled(optionCode, userId))
    }

    /**
     * If the emitter is already disposed, RxJava routes the throwable to RxJavaPlugins' error
     * handler, while the OptionError event is still published.
     */
    protected fun emitError(emitter: SingleEmitter<OptionResult>, throwable: Throwable) {
        emitter.onError(throwable)
        statusChangeEvents.onNext(OptionError(optionCode, userId, throwable))
    }

    /**
     * When money is short, the notEnoughMoney text comes first followed by a newline. With data
     * present, chargeInfo is filled with price, currentPrice and a next-charge-date text built
     * from the day of month and the genitive month name, such as day 5 giving "5 " plus that month
     * name. Without data, fixed text is appended instead.
     */
    protected open fun buildResultMessage(optionAction: OptionAction): String {
        val sb = StringBuilder()
        if (!optionAction.isEnoughMoney) {
            sb.append(resources.getString(StringIds.notEnoughMoney))
            sb.append("\n")
        }
        optionAction.data?.let { data ->
            sb.append(
                resources.getString(
                    StringIds.chargeInfo,
                    data.price,
                    data.currentPrice,
                    resources.getString(StringIds.nextChargeDate,
                        "${DateUtils.toCalendar(data.payDate).get(Calendar.DAY_OF_MONTH)}" +
                                " ${DateUtils.formatMonthInCase(data.payDate, DateUtils.GrammaticalCase.GENITIVE)}")
                )
            )
        } ?: sb.append("\u0412 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0440\u0430\u0437 \u043a\u043e\u043c\u0438\u0441\u0441\u0438\u044f \u0441\u043f\u0438\u0448\u0435\u0442\u0441\u044f \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0441\u044f\u0446 \u043f\u043e\u0441\u043b\u0435 \u043e\u043f\u043b\u0430\u0442\u044b")
        return sb.toString()
    }

}
