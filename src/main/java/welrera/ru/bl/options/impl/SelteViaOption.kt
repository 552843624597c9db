/*
 * Runs the connection flow for this option on top of OptionActionFlow, using its own repository
 * for each server step. requestConnect turns the repository's connection terms into an
 * OptionAction with formatted prices and a computed payment date. buildMessage turns that action
 * into the confirmation text. connectOption approves the connection, and subscribeConfirm then
 * waits on the shared cometService stream for the first final connection status and maps it to
 * success or failure.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.DocumentPayload
import app.comet.OperationSource
import app.enums.TariffErrorCode
import app.event.StringIds
import app.options.flow.OptionEvent
import app.options.flow.OptionResult
import app.formatting.DateUtils
import io.reactivex.SingleEmitter
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import app.option.model.OptionAction
import app.option.model.OptionActionData
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraConnectionStatus
import welrera.ru.utils.MoneyFormatter
import repository.OptionsRepository
import seltevia.api.BelriTraRepository
import java.util.Calendar
import java.util.Date
import io.reactivex.disposables.Disposable

/**
 * An empty string is passed as the base class's last argument.
 */
class SelteViaOption(statusChangeEventSubject: Subject<OptionEvent>,
                          resources: Resources,
                          cometService: OperationSource,
                          repository: OptionsRepository,
                          optionActionCheckStatusMapper: OptionActionCheckStatusMapper,
                          private val selteViaRepository: BelriTraRepository,
                          optionCode: String) : OptionActionFlow(statusChangeEventSubject, resources, cometService,
        optionActionCheckStatusMapper, repository,  optionCode, "") {


    /**
     * Builds the confirmation terms locally: the result is always marked successful, with no
     * push request id and no error. Only the funds flag comes from the repository.
     */
    override fun requestConnect()=
            selteViaRepository.requestConnectToSelteVia()
                .map { connectBelriTraTerms ->
                    OptionAction(success = true,
                            data = OptionActionData(
                                optionName = "Белый Бизнес",
                                price = MoneyFormatter.formatWithCurrencySymbol(connectBelriTraTerms.price, "RUR", true),
                                currentPrice = MoneyFormatter.formatAmountWithCurrency(connectBelriTraTerms.cost, "RUR"),
                                payDate = connectBelriTraTerms.paymentDate.nextPaymentDate(),
                                1),
                        requestPushId = "",
                        errorCode = TariffErrorCode.None,
                        errorDescription = "",
                        isEnoughMoney = connectBelriTraTerms.isEnoughMoney
                    )
                }

    // Unless today is the first of the month, the payment date becomes one month from yesterday.
    private fun Date?.nextPaymentDate() : Date? {
        // Example: called on 15 March, the calendar moves back to 14 March and then forward to 14
        // April. Called on 1 March, the receiver date is returned unchanged and may be null. In
        // every other case the receiver is not used.
        val calendar = Calendar.getInstance()
        return when (calendar.get(Calendar.DATE)) {
            1    -> this
            else -> calendar.apply {
                add(Calendar.DAY_OF_YEAR, -1)
                add(Calendar.MONTH, 1)
            }.time
        }
    }

    override fun subscribeConfirm(emitter: SingleEmitter<OptionResult>, confirmOptionAction: Observable<OptionAction>): Disposable {
        val finishedStatusList = listOf(
                BelriTraConnectionStatus.CONNECTED,
                BelriTraConnectionStatus.DISCONNECTED,
                BelriTraConnectionStatus.CONNECTIONERROR,
                BelriTraConnectionStatus.SUSPENDED,
                BelriTraConnectionStatus.WAITING_FOR_PAYMENT
        )
        // Only the five statuses in the list end the wait, and any other status is dropped. A
        // missing status becomes an empty string before mapping. If the stream completes without a
        // match, firstOrError errors and emitError is called.
        return cometService.activeOperations
                .filter { it is DocumentPayload }
                .map { it as DocumentPayload }
                .map { response ->
                    val status = response.data?.status ?: ""
                    BelriTraConnectionStatus.fromStatusString(status)
                }
                .filter { finishedStatusList.contains(it) }
                .firstOrError()
                .subscribe({ connectBelriTraStatus ->
                    when (connectBelriTraStatus) {
                        // CONNECTED and WAITING_FOR_PAYMENT both count as success and differ only
                        // in the message. DISCONNECTED, CONNECTIONERROR and SUSPENDED fall to the
                        // else branch and fail with TariffErrorCode.Unknown.
                        BelriTraConnectionStatus.CONNECTED -> emitSuccess(emitter,
                                resources.getString(StringIds.optionConnectTitle),
                                resources.getString(StringIds.optionConnectedMessage))
                        BelriTraConnectionStatus.WAITING_FOR_PAYMENT -> emitSuccess(emitter,
                                resources.getString(StringIds.optionConnectTitle),
                                resources.getString(StringIds.insufficientFundsMessage))
                        else -> emitFailure(emitter, "", TariffErrorCode.Unknown)
                    }
                }, { emitError(emitter, it) })
    }

    override fun connectOption(optionAction: OptionAction): Single<OptionAction> {
        // The action built earlier is handed back unchanged once approval completes, and an
        // approval error becomes the Single's error.
        return selteViaRepository.approveConnectSelteVia()
                .toSingle { optionAction }
    }

    override fun buildMessage(optionAction: OptionAction): String {
        var message = ""
        // When funds are short, the insufficient-funds text is put on its own line before the
        // confirmation.
        if (!optionAction.isEnoughMoney) {
            message = resources.getString(StringIds.insufficientFundsMessage) + "\n"
        }
        val optionName     = optionAction.data?.optionName
        val price          = optionAction.data?.price.appendCurrency()
        // Day and month are taken apart so the month can be inflected. A pay date of 14 April
        // gives day 14 and the genitive month name, which are joined as "14 <month>" into the
        // payment-date phrase.
        val dayPayedOption = DateUtils.toCalendar(optionAction.data?.payDate).get(Calendar.DAY_OF_MONTH)
        val monthYear      = DateUtils.formatMonthInCase(optionAction.data?.payDate, DateUtils.GrammaticalCase.GENITIVE)

        return message + resources.getString(StringIds.optionConnectConfirmation, optionName, price, resources.getString(StringIds.paymentDateFormat, "$dayPayedOption $monthYear"))
    }

    /**
     * Adds the resource suffix to the price. It is used only for the option price in buildMessage.
     */
    private fun String?.appendCurrency() = this + resources.getString(StringIds.priceSuffix)


}
