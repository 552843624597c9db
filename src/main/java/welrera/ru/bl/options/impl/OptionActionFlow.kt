/*
 * Connects one option for one user in a two-step backend exchange with a user confirmation between
 * the steps, and reports the outcome both as a Single<OptionResult> and as an event on a shared
 * subject. start asks the repository whether the option can be connected and builds a confirmation
 * text from the answer. On confirm it performs the connection, then waits for a ZenveVex operation
 * from the comet source whose subtitle matches the connect result's requestPushId. Every outcome
 * goes through one of the emit helpers, which settle the emitter and then publish an OptionEvent
 * for optionCode and userId. The protected open steps let subclasses replace the backend calls,
 * the comet wait and the message text.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.OperationSource
import app.comet.ZenveVex
import app.enums.ConnectionState
import app.enums.AccountStatus
import app.enums.ProductType
import app.enums.TariffErrorCode
import app.options.flow.ConfirmListener
import app.options.flow.ConfirmationFlow
import app.options.flow.OptionDisabled
import app.options.flow.OptionEnabled
import app.options.flow.OptionError
import app.options.flow.OptionEvent
import app.options.flow.OptionResult
import app.options.flow.OptionResultFailure
import app.options.flow.OptionResultIdle
import app.options.flow.OptionResultSuccess
import app.options.flow.OptionStatusChanged
import app.formatting.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.option.model.OptionAction
import app.option.model.OptionActionData
import repository.OptionsRepository as OptionRepository
import app.event.StringIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * statusChangeEventSubject is shared with the outside and receives exactly one event per settled
 * flow, pushed by the emit helpers after the emitter is settled.
 */
open class OptionActionFlow(
    private val statusChangeEventSubject: Subject<OptionEvent>,
    protected val resources: Resources,
    protected val cometService: OperationSource,
    private val optionActionCheckStatusMapper: OptionActionCheckStatusMapper,
    private val repository: OptionRepository,
    private val optionCode: String,
    private val userId: String?,
) : ConfirmationFlow {

    /**
     * Nothing runs until the returned Single is subscribed. Disposing it cancels the pending check
     * request, and after confirmation it cancels the connect request and the comet wait.
     */
    override fun start(callbacks: ConfirmationFlow.ConfirmCallbacks): Single<OptionResult> {
        return Single.create { emitter ->
            requestConnect()
                .delay(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { optionAction ->
                        when {
                            // A check result that reports failure never reaches the dialog. Its
                            // errorDescription and errorCode become an OptionResultFailure
                            // instead.
                            optionAction.success -> runConfirmation(optionAction, emitter, callbacks)
                            else -> {
                                emitFailure(
                                    emitter,
                                    optionAction.errorDescription,
                                    optionAction.errorCode
                                )
                            }
                        }
                    },
                    {
                        // A thrown error, such as a network failure, ends the Single with onError
                        // rather than a failure result.
                        emitError(emitter, it)
                    }
                )
                .let(emitter::setDisposable)
        }
    }

    private fun runConfirmation(
        optionAction: OptionAction,
        emitter: SingleEmitter<OptionResult>,
        callbacks: ConfirmationFlow.ConfirmCallbacks
    ) {
        val listener = object : ConfirmListener {
            override fun onConfirm() {
                subscribeAction(optionAction, emitter, callbacks)
            }

            override fun onCanceled() {
                emitCancel(emitter)
            }
        }

        // The flow stays pending until the listener is called. If neither onConfirm nor onCanceled
        // fires, the emitter is never settled.
        callbacks.showConfirm(ConfirmationFlow.ConfirmCallbacks.ConfirmData(buildMessage(optionAction)), listener)
    }

    private fun subscribeAction(
        optionAction: OptionAction,
        emitter: SingleEmitter<OptionResult>,
        callbacks: ConfirmationFlow.ConfirmCallbacks
    ) {
        // A BehaviorSubject replays its last value to late subscribers. A comet event that arrives
        // after the connect result is therefore still matched, and one that arrives before it
        // waits until onNext is called.
        val confirmOptionAction = BehaviorSubject.create<OptionAction>()

        callbacks.onDismiss()

        val disposables = CompositeDisposable()

        // The comet wait is subscribed before the connect request starts, so a confirmation pushed
        // right after the connect call is not missed.
        disposables.add(
            subscribeConfirm(emitter, confirmOptionAction)
        )

        disposables.add(
            connectOption(optionAction)
                .delay(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { connectResult ->
                        when {
                            // Passing the successful result into the subject is what allows
                            // subscribeConfirm to match and settle the flow. The connect step
                            // itself never calls emitSuccess.
                            connectResult.success -> confirmOptionAction.onNext(connectResult)
                            else -> {
                                emitFailure(
                                    emitter,
                                    connectResult.errorDescription,
                                    connectResult.errorCode
                                )
                            }
                        }
                    },
                    {
                        emitError(emitter, it)
                    }
                )
        )

        // This replaces the disposable set in start, which RxJava disposes; that check
        // subscription has already delivered its result. From here on, cancelling the Single
        // disposes both the comet wait and the connect request.
        emitter.setDisposable(disposables)
    }

    /**
     * ожидает от comet-сервиса подтверждения операции с опцией
     */
    protected open fun subscribeConfirm(
        emitter: SingleEmitter<OptionResult>,
        confirmOptionAction: Observable<OptionAction>
    ): Disposable {
        // Only ZenveVex events whose subtitle equals the requestPushId of the action passed
        // to confirmOptionAction count; firstOrError ends the wait at the first match and becomes
        // an error if the stream completes without one.
        return cometService.activeOperations
            .filter { it is ZenveVex }
            .map { it as ZenveVex }
            .flatMap { zenveVexEvent ->
                confirmOptionAction
                    .filter { optionAction -> zenveVexEvent.subtitle == optionAction.requestPushId }
                    .map { zenveVexEvent }
            }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { tariffEvent ->
                    val state = ConnectionState.fromValue(tariffEvent.description)
                    // Any state other than Connected, including a description that maps to another
                    // value, is reported as a failure with the event title and
                    // TariffErrorCode.Unknown.
                    when (state) {
                        // The event's link and title are passed in that order to emitSuccess's
                        // title and message parameters.
                        ConnectionState.Connected -> emitSuccess(
                            emitter,
                            tariffEvent.link,
                            tariffEvent.title
                        )
                        else -> emitFailure(emitter, tariffEvent.title, TariffErrorCode.Unknown)
                    }
                },
                {
                    emitError(emitter, it)
                }
            )
    }

    /**
     * запрашивает у бекенда возможность подключения опции
     */
    protected open fun requestConnect(): Single<OptionAction> {
        // A null userId is sent as the literal "no". connectOption below does the same.
        return repository.requestToConnect(optionCode, userId ?: "no")
            .map(optionActionCheckStatusMapper::toOption)
    }

    /**
     * выполняет подключение опции
     */
    protected open fun connectOption(optionAction: OptionAction): Single<OptionAction> {
        return repository.connect(optionCode, userId ?: "no")
            .map(optionActionCheckStatusMapper::toOption)
    }

    protected open fun buildMessage(optionAction: OptionAction): String {
        // The date is read from the device's default calendar at the moment the dialog text is
        // built.
        val isFirstDayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1
        // When money is short, the notEnoughMoney line and a newline are prepended. The body is
        // chosen in order: on day 1 of the month the first-day text wins even when a minimum
        // period is set. On day 15 with minimumOptionConnectionPeriodInMonths 3, the calendar text
        // is used. Null data counts as period 0 and falls to the default text with empty name and
        // price. The !! cannot fail because a period above 0 implies non-null data.
        return "${if (optionAction.isEnoughMoney) "" else "${resources.getString(StringIds.notEnoughMoney)}\n"}${
            when {
                isFirstDayOfMonth -> buildDateMessage(optionAction.data)
                (optionAction.data?.minimumOptionConnectionPeriodInMonths ?: 0) > 0 -> buildCalendarMessage(
                    optionAction.data!!
                )
                else -> resources.getString(
                    StringIds.connectMessageDefault,
                    optionAction.data?.optionName.orEmpty(),
                    optionAction.data?.price.orEmpty()
                )
            }
        }"
    }

    /**
     * The payment date line uses the dd.MM.yyyy format and is left empty when payDate is null.
     */
    private fun buildDateMessage(data: OptionActionData?): String {
        return resources.getString(
            StringIds.connectMessageFirstDay,
            data?.optionName.orEmpty(),
            data?.price.orEmpty(),
            data?.payDate?.let { resources.getString(StringIds.paymentDate, dateFormat.format(it)) }
                .orEmpty()
        )
    }

    private fun buildCalendarMessage(data: OptionActionData): String {
        // последний день перед датой списания
        val beforeCalendar = DateUtils.toCalendar(data.payDate).apply {
            // DAY_OF_YEAR arithmetic rolls across month and year boundaries. For example, a pay
            // date of March 1 gives February 28, or February 29 in a leap year, so beforeDay is 28
            // or 29 with February's genitive month name.
            add(Calendar.DAY_OF_YEAR, -1)
        }
        val beforeDate = beforeCalendar.time
        val beforeDay = beforeCalendar.get(Calendar.DAY_OF_MONTH)
        val beforeMonth = DateUtils.formatMonthInCase(beforeDate, DateUtils.GrammaticalCase.GENITIVE)

        var message = resources.getString(
            StringIds.connectMessageMinPeriod,
            data.optionName,
            "$beforeDay $beforeMonth",
            data.price
        )

        // The payment line appended after the min-period text uses the pay date itself, for
        // example "1" with March in genitive, not the day before.
        val payDay = DateUtils.toCalendar(data.payDate).get(Calendar.DAY_OF_MONTH)
        val payMonth = DateUtils.formatMonthInCase(data.payDate, DateUtils.GrammaticalCase.GENITIVE)

        message += resources.getString(
            StringIds.paymentDate,
            "$payDay $payMonth"
        )

        // For the Marketplace product code, the text assembled above is discarded and replaced
        // entirely by the marketplace message.
        if (optionCode == ProductType.Marketplace.toString()) {
            message = buildMarketplaceMessage(data)
        }

        return message
    }

    private fun buildMarketplaceMessage(data: OptionActionData): String {
        return resources.getString(
            StringIds.connectMessageMarketplace,
            data.optionName,
            data.price
        )
    }

    /**
     * Cancelling completes successfully with an idle result, not an error, and announces the
     * option as disabled.
     */
    protected fun emitCancel(emitter: SingleEmitter<OptionResult>) {
        emitter.onSuccess(OptionResultIdle())
        statusChangeEventSubject.onNext(OptionDisabled(optionCode, userId))
    }

    /**
     * This is the only path that ends the Single with onError. The same throwable is forwarded
     * inside OptionError.
     */
    protected fun emitError(
        emitter: SingleEmitter<OptionResult>,
        throwable: Throwable
    ) {
        emitter.onError(throwable)
        statusChangeEventSubject.onNext(OptionError(optionCode, userId, throwable))
    }

    /**
     * A backend-reported failure still completes with onSuccess, carrying OptionResultFailure, and
     * announces the option as enabled.
     */
    protected fun emitFailure(
        emitter: SingleEmitter<OptionResult>,
        reason: String,
        errorCode: TariffErrorCode
    ) {
        emitter.onSuccess(OptionResultFailure(reason, errorCode))
        statusChangeEventSubject.onNext(OptionEnabled(optionCode, userId))
    }

    /**
     * Success publishes OptionStatusChanged with AccountStatus.Connected after the result is
     * delivered.
     */
    protected fun emitSuccess(
        emitter: SingleEmitter<OptionResult>,
        title: String,
        message: String
    ) {
        emitter.onSuccess(OptionResultSuccess(title, message))
        statusChangeEventSubject.onNext(OptionStatusChanged(optionCode, userId, AccountStatus.Connected))
    }

    companion object {
        /**
         * A single formatter is shared by all instances and uses the default locale.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy")
    }
}
