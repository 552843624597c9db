/*
 * Turns server event records into display text and tap handlers for an events feed. `render` picks
 * a formatter by event code. The formatter reads the JSON payload in `eventData` and writes a
 * Russian title, and sometimes a subtitle, onto the event. `render` then runs the title, or the
 * message when no title was set, through a BBCode-to-HTML step and stores the result back in
 * title. `createEventAction` separately maps the event code to a callback built from an aliased
 * action class, the `EventsHandler` and ids taken from the same payload, or returns null when the
 * code has no action. The only shared state is the injected `UserSettings`, read for the current
 * user id and the default company's credit line.
 */
package welrera.ru.commonapp.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import app.appinfo.AppInfo
import app.events.CreditLineStatus
import app.events.CreditType
import app.events4.Event as Event2
import app.formatting.DateUtils
import logging.error
import logging.warnThrowableMessage
import app.payments2.TransactionType
import resources.AppStrings
import resources.ColorAttrs
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.redesignevents.EventsHandler
import welrera.ru.commonapp.utils.AccountantRequestAction as AccountantServiceAction
import welrera.ru.commonapp.utils.CloseAccountAction as BankAccountClosedAction
import welrera.ru.commonapp.utils.OpenTransactionAction as BankCommissionAction
import welrera.ru.commonapp.utils.ClearTargetAction3 as BankProductSignedAction
import welrera.ru.commonapp.utils.ClearTargetAction4 as BankProductToSignAction
import welrera.ru.commonapp.utils.StatementDetailsAction as BankStatementAction
import welrera.ru.commonapp.utils.SendTaskEventAction as CardActivationFailedAction
import welrera.ru.commonapp.utils.CardIdCallback as CardInfoAction
import welrera.ru.commonapp.utils.OpenTransactionAction2 as CardPaymentAction
import welrera.ru.commonapp.utils.ReadCardIdAction as CardPinAction
import welrera.ru.commonapp.utils.OpenTransactionAction3 as CashIncomeAction
import welrera.ru.commonapp.utils.OpenTransactionAction4 as CashOutcomeAction
import welrera.ru.commonapp.utils.ShowStatementsAction as CashbackAction
import welrera.ru.commonapp.utils.ShowMessageAction as ChangePinFailAction
import welrera.ru.commonapp.utils.OpenTransactionAction5 as ClarifyExpiredAction
import welrera.ru.commonapp.utils.OpenTransactionAction6 as ClarifyReceivedAction
import welrera.ru.commonapp.utils.OpenTransactionAction7 as ClarifyUpdateErrorAction
import welrera.ru.commonapp.utils.OpenAccountAction as CloseDepositStatementAction
import welrera.ru.commonapp.utils.CurrencyControlAction as ConfirmCurrencyOperationAction
import welrera.ru.commonapp.utils.OpenCurrencyControlAction as ConfirmCurrencyOperationDocsAction
import welrera.ru.commonapp.utils.CreditLimitDisplayAction as CreditDetailsAction
import welrera.ru.commonapp.utils.OpenLinkAction as CreditIssuedAction
import welrera.ru.commonapp.utils.CreditLimitTextAction as CreditLineAction
import welrera.ru.commonapp.utils.ClearInputTwoAction as CreditOfferAction
import welrera.ru.commonapp.utils.OpenCurrencyControlAction2 as CurrencyAssignmentAction
import welrera.ru.commonapp.utils.GoToCheckoutAction as CurrencyTransferAction
import welrera.ru.commonapp.utils.ClearTargetAction2 as CurrencyTransferRejectedAction
import welrera.ru.commonapp.utils.ClearInputAction as DepositAction
import welrera.ru.commonapp.utils.TargetPhoneCallback as DirectorCardPinAction
import welrera.ru.commonapp.utils.ResetAction as ElectronSignatureRequiredAction
import welrera.ru.commonapp.utils.ResetAltAction as ElectronSignatureRevokedAction
import welrera.ru.commonapp.utils.CardAction as GiftBankAction
import welrera.ru.commonapp.utils.OpenCurrencyControlAction3 as IncomeOrderAction
import welrera.ru.commonapp.utils.ShowInquiryAction as InquiryAction
import welrera.ru.commonapp.utils.JoinCompanyAction as InviteUserAction
import welrera.ru.commonapp.utils.OpenInvoiceAction as InvoiceAction
import welrera.ru.commonapp.utils.OpenTransactionAction8 as LackOfFundsAction
import welrera.ru.commonapp.utils.OpenTransactionAction9 as MoneyBackAction
import welrera.ru.commonapp.utils.OpenCurrencyControlAction4 as NeedSignCurrencyDocumentAction
import welrera.ru.commonapp.utils.OpenBankAccountAction as NewBankAccountAction
import welrera.ru.commonapp.utils.CreditLineLimitAction as OfdCreditDetailsAction
import welrera.ru.commonapp.utils.ClearMessageAction as OfdCreditOfferAction
import welrera.ru.commonapp.utils.OpenAccountDetailsAction as OpenDepositStatementAction
import welrera.ru.commonapp.utils.OverdraftAction as OverdraftActivatedAction
import welrera.ru.commonapp.utils.ShowReportsAction as OverdraftActivationErrorAction
import welrera.ru.commonapp.utils.OpenTransactionAction10 as OverdraftClosedAction
import welrera.ru.commonapp.utils.OpenTransactionAction11 as OverdraftCommissionAction
import welrera.ru.commonapp.utils.OverdraftFeeAction as OverdraftDeadlineAction
import welrera.ru.commonapp.utils.OverdraftLoanAction as OverdraftEndAction
import welrera.ru.commonapp.utils.OverdraftLimitAction as OverdraftOfferAction
import welrera.ru.commonapp.utils.OpenTransactionAction12 as OverdraftOpenedAction
import welrera.ru.commonapp.utils.RefreshAction as PayOverdraftAction
import welrera.ru.commonapp.utils.PayrollAction as PayrollEnabledAction
import welrera.ru.commonapp.utils.ConfirmTransactionAction as PayrollStatusAction
import welrera.ru.commonapp.utils.PayrollReportAction as PayrollToSignAction
import welrera.ru.commonapp.utils.SendTaskEventAltAction as PinFailedAction
import welrera.ru.commonapp.utils.OpenUrlAction as PromotionAction
import welrera.ru.commonapp.utils.ClearTargetAction as SignedCurrencyDocumentAction
import welrera.ru.commonapp.utils.ReloadAction as TariffPromoAction
import welrera.ru.commonapp.utils.SyncAction as TaxDepositReminderAction
import welrera.ru.commonapp.utils.OpenTransactionAction13 as TopInAction
import welrera.ru.commonapp.utils.OpenTransactionAction14 as TransactionToSignAction
import welrera.ru.commonapp.utils.RejectTransactionAction as TransferReceivedAction
import welrera.ru.commonapp.utils.TransactionRejectAltAction as WithdrawAction
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import org.json.JSONException
import org.json.JSONObject
import org.kefirsf.bb.BBProcessorFactory

/**
 * Holds three dependencies and no state of its own. `mBaseData` supplies the user id and default
 * company used by the electronic-signature and credit-line branches, `context` resolves the string
 * and color resources, and `appInfo` provides the base URL that is prefixed to credit links. Every
 * method changes the `Event2` it is given in place, or builds a callback from it, so one instance
 * can be reused for any number of events.
 */
class EventMessageFormatter(private val mBaseData: UserSettings, private val context: Context, private val appInfo: AppInfo) {
    /**
     * Changes the event in place and returns nothing. Most formatters parse `eventData` as a JSON
     * object and read required keys with `getString`, `getDouble` or `getBoolean`, so a missing
     * key or a wrong type raises `JSONException`. Codes without their own branch go to
     * `formatDefaultText`, which still parses the payload.
     */
    fun render(event: Event2) {
        try {
            // Codes are compared as exact, case-sensitive strings, so the spellings here such as
            // "BankCommisionExpended" and "TechnicalOverdraftComission" are the keys this code
            // answers to. Changing a spelling sends that code to the default branch.
            when (event.eventCode) {
                "TopInReceived" -> formatTopInReceived(event)
                "TransactionToSign" -> formatTransactionToSign(event)
                "PayrollDisabled" -> formatPayrollDisabled(event)
                "PayrollToSign" -> formatPayrollToSign(event)
                "PayrollEnabled" -> formatPayrollEnabled(event)
                "B365PromoEnded" -> formatB365PromoEnded(event)
                "B365Enabled" -> formatB365Enabled(event)
                "CashTransactionIncome" -> formatCashTransactionIncome(event)
                "CashTransactionOutcome" -> formatCashTransactionOutcome(event)
                "BankCardPayExpended" -> formatBankCardPayExpended(event)
                "BankCommisionExpended" -> formatBankCommissionExpended(event)
                "WithDrawExpended" -> formatWithdrawExpended(event)
                "AcquiringStatementDoneNotify" -> formatAcquiringStatement(event)
                "TransactionImportError" -> formatTransactionImportError(event)
                "TechnicalOverdraftOpened" -> formatTechnicalOverdraftOpened(event)
                "TechnicalOverdraftComission" -> formatTechnicalOverdraftCommission(event)
                "SignedCurrDocument" -> formatSignedCurrencyDocument(event)
                "ElectronSignatureRequired" -> formatElectronSignatureRequired(event)
                "ElectronSignatureApproved" -> formatElectronSignatureApproved(event)
                "ElectronSignatureRequestRejected" -> formatElectronSignatureRejected(event)
                "BankAccountClosed" -> formatBankAccountClosed(event)
                "NeedSignCurrDocument" -> formatNeedSignCurrencyDocument(event)
                "SignDocumentConfirmCurrencyOperation" -> formatSignDocumentConfirm(event)
                "NeedSignCurrencyTransfer" -> formatSignCurrencyTransfer(event)
                "NewBankAccount" -> formatNewBankAccount(event)
                "AddAccountantService" -> formatAddAccountantService(event)
                "InvoiceCreated" -> formatInvoiceCreated(event)
                "MoneyBackReceived" -> formatMoneyBackReceived(event)
                "FailOpenDeposit" -> formatFailOpenDeposit(event)
                "OverdraftActivated" -> formatOverdraftActivated(event)
                "PayOverdraft" -> formatPayOverdraft(event)
                "OverdraftErrorInActivation" -> formatOverdraftErrorActivation(event)
                "OverdraftOffered" -> formatOverdraftOffered(event)
                "OverdraftPaymentDeadline" -> formatOverdraftPaymentDeadline(event)
                "BankProductToSign" -> formatBankProductToSign(event)
                "TransactionLackOfFunds" -> formatTransactionLackOfFunds(event)
                "TaxDepositReminder" -> formatTaxDepositReminder(event)
                "BankProductPaymentSoon" -> formatBankProductPaymentSoon(event)
                "BankProductSigned" -> formatBankProductSigned(event)
                "BankStatementCreated" -> formatBankStatementCreated(event)
                "CardActivatedResult" -> formatCardActivatedResult(event)
                "PromotionStart" -> formatPromotionStart(event)
                "TerminationOfServiceCanceledFromBalanceUpdated" -> formatTerminationCanceled(event)
                "ClarifyExpired" -> formatClarifyExpired(event)
                "ClarifyReceived" -> formatClarifyReceived(event)
                "ClarifyUpdateError" -> formatClarifyUpdateError(event)
                "NeedSignCurrencyTransferIncomeOrder" -> formatSignCurrencyIncomeOrder(event)
                "NeedSignCurrencyTransferAssignment" -> formatSignCurrencyAssignment(event)
                "CurrencyTransferRejected" -> formatCurrencyTransferRejected(event)
                "PhoneChanged" -> formatPhoneChanged(event)
                "TransferMoneyReceived" -> formatTransferMoneyReceived(event)
                "PaymentDemandsCreatedByBankProduct" -> formatPaymentDemandsByProduct(event)
                "ChangeBankAccountsRequisitesJune17" -> formatRequisitesChangeJune17(event)
                else -> formatDefaultText(event)
            }
            // Runs after the formatter, so it sees whatever title the formatter wrote. When the
            // formatter left title null, for example because `formatDefaultText` found no
            // `DefaultText`, the raw message is converted instead and becomes the title. So an
            // event with a null title and the message "[b]Hi[/b]" ends up with the converted HTML
            // of that message as its title.
            val htmlText = convertBbToHtml(
                    if (event.title == null)
                        event.message
                    else
                        event.title
            )
            // Only the "&amp;" entity is turned back into a plain ampersand before the text is
            // stored. Any other entity in the converted text stays escaped.
            event.title = htmlText.replace("&amp;", "&")
        } catch (ex: JSONException) {
            // Only `JSONException` is caught. When it is raised, the BBCode conversion above is
            // skipped for this event and title keeps whatever was assigned before the throw. Other
            // exception types are not caught here and reach the caller.
            warnThrowableMessage(
                    this,
                    ex,
                    "Не удалось обработать событие " + event.eventCode
            )
        }

    }

    /**
     * Needs both "Amount" (read as a double) and "Currency". The text is built by `MoneyFormatter`
     * with the payload's currency, so a missing key throws `JSONException`, which `render`
     * catches.
     */
    private fun formatTopInReceived(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Внесено ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )} на банковскую карту"
    }

    /**
     * The amount is always formatted as "RUR", whatever currency the payload has, and
     * "ObdatorShortName" is required. This is one of the formatters that also sets a subtitle,
     * here a call to view and sign the payment.
     */
    private fun formatTransactionToSign(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val obdatorShortName = data.getString("ObdatorShortName")
        event.title =
                """Подпишите платёж на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        "RUR",
                        true
                )} в $obdatorShortName"""
        event.subtitle = "Посмотреть и подписать"
    }

    /**
     * "Reason" must be present, because `getString` throws without it. The generic text on the
     * last branch covers only a present value other than "ByUser" or "ByBank".
     */
    private fun formatPayrollDisabled(event: Event2) {
        val data = JSONObject(event.eventData)
        val reason = data.getString("Reason")
        if ("ByUser" == reason) {
            event.title = "Услуга Зарплата отключена по вашей просьбе"
        } else if ("ByBank" == reason) {
            event.title = "Услуга Зарплата отключена по инициативе банка"
        } else {
            event.title = "Услуга Зарплата отключена"
        }
    }

    /**
     * Only "Amount" is read, and it is formatted as "RUR" regardless of any currency in the
     * payload.
     */
    private fun formatPayrollToSign(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        event.title =
                "Подпишите зарплатную ведомость на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        "RUR",
                        true
                )}"
    }

    /**
     * A fixed title. `eventData` is not parsed, so a malformed payload cannot make this code fail.
     */
    private fun formatPayrollEnabled(event: Event2) {
        event.title = "Вашей компании подключена услуга Зарплата"
    }

    /**
     * A fixed text that does not look at the payload.
     */
    private fun formatB365PromoEnded(event: Event2) {
        event.title =
                "Пробный период окончен. Услуга Дела отключена. Чтобы продолжить пользоваться Делами бесплатно, переходите на тариф Оптимальный или Безлимитный."
    }

    /**
     * A fixed title; `eventData` is not parsed.
     */
    private fun formatB365Enabled(event: Event2) {
        event.title = "Вашей компании подключена услуга Дела"
    }

    /**
     * Reads "Amount" and "Currency" and formats the amount with the payload's own currency.
     */
    private fun formatCashTransactionIncome(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title = "Поступило ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )}  по кассовой операции"
    }

    /**
     * Same two keys and same formatting as the income case; only the verb in the text differs.
     */
    private fun formatCashTransactionOutcome(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title = "Списано ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )} по кассовой операции"
    }

    /**
     * Reads "Amount" and "Currency"; `createEventAction` separately needs "TransactionId" for this
     * code.
     */
    private fun formatBankCardPayExpended(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Выполнена покупка на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )} с помощью банковской карты"
    }

    /**
     * Reads "Amount" and "Currency"; the tap action for this code reads "TransactionId".
     */
    private fun formatWithdrawExpended(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Снято ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )}  с банковской карты"
    }

    /**
     * Returns an empty string for an empty number and for any number of 16 characters or fewer.
     * Only longer numbers go to `BankAccount.getMaskedNumber`. For example, a 20-character account
     * number is masked, while a 16-character one adds nothing to the title. Callers append the
     * result directly after the account name without inserting anything between them.
     */
    private fun maskAccountNumber(bankAccountNumber: String): String {
        return when {
            // Checked first, so `length` is never used to decide the empty case.
            TextUtils.isEmpty(bankAccountNumber) -> ""
            // The threshold 16 is shared with the inline check in `formatTransferMoneyReceived`,
            // so changing one without the other makes the two texts disagree about which numbers
            // are shown.
            bankAccountNumber.length <= 16 -> ""
            else -> BankAccount.getMaskedNumber(bankAccountNumber)
        }
    }

    /**
     * Maps a currency-control document type to the "please sign" prefix. Null and unknown types
     * both give "", so the caller's title then starts directly with " от " and the date. Most
     * entries end in a space because the caller appends " от <date>" straight after them.
     */
    private fun documentToSignTitle(documentType: String?): String {
        if (documentType == null) {
            return ""
        }
        // The keys must stay the same as those in `signedDocumentTitle`. The two tables differ
        // only in the verb form ("Подпишите" here, "Подписан/Подписано/Подписана" there).
        return when (documentType) {
            "PassportDealByCreditContract" -> "Подпишите Паспорт сделки по кредитному договору "
            "PassportDealByCreditContractRenewStatement" -> "Подпишите Заявление на переоформление паспорта сделки по кредитному договору"
            "InquiryConfirmDocs" -> "Подпишите Справку о подтверждающих документах "
            "InquiryCurrOperations" -> "Подпишите Справку о валютных операциях "
            "PassportDealByContract" -> "Подпишите Паспорт сделки по контракту "
            "PassportDealByContractRenewStatement" -> "Подпишите Заявление на переоформление паспорта сделки по контрактам "
            "PassportDealCloseStatement" -> "Подпишите Заявление о закрытии паспорта сделки "
            else -> ""
        }
    }

    /**
     * The past-tense counterpart of `documentToSignTitle`, used once the document is signed. It
     * has the same keys, and null or unknown types likewise return "".
     */
    private fun signedDocumentTitle(documentType: String?): String {
        if (documentType == null) {
            return ""
        }
        // The verb agrees with the grammatical gender of each document noun, which is why three
        // forms appear.
        return when (documentType) {
            "PassportDealByCreditContract" -> "Подписан Паспорт сделки по кредитному договору "
            "PassportDealByCreditContractRenewStatement" -> "Подписано Заявление на переоформление паспорта сделки по кредитному договору "
            "InquiryConfirmDocs" -> "Подписана Справка о подтверждающих документах "
            "InquiryCurrOperations" -> "Подписана Справка о валютных операциях "
            "PassportDealByContract" -> "Подписан Паспорт сделки по контракту "
            "PassportDealByContractRenewStatement" -> "Подписано Заявление на переоформление паспорта сделки по контрактам "
            "PassportDealCloseStatement" -> "Подписано Заявление о закрытии паспорта сделки "
            else -> ""
        }
    }

    /**
     * Requires "Amount", "Currency", "BankAccountName" and "BankAccountNumber". The text is the
     * commission amount, then the account name, then the masked number from `maskAccountNumber`.
     * With the name "Main" and a 20-character number, the result is "Списана комиссия <amount> со
     * счёта Main" followed by the masked number.
     */
    private fun formatBankCommissionExpended(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        val bankAccountName = data.getString("BankAccountName")
        val bankAccountNumber = data.getString("BankAccountNumber")
        var message =
                "Списана комиссия " + MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                ) + " со счёта "
        // An empty name leaves the text ending in " со счёта ", and only the masked number, if
        // any, follows.
        message = if (bankAccountName.isNotEmpty()) {
            message + bankAccountName
        } else {
            "$message"
        }
        event.title = message + maskAccountNumber(bankAccountNumber)
    }

    /**
     * Both period bounds are required. Each is parsed as a date without time and printed as
     * "dd.MM.yyyy", and the two are joined by a bare hyphen. For example, 1 to 31 March of one
     * year becomes "01.03.<year>-31.03.<year>".
     */
    private fun formatAcquiringStatement(event: Event2) {
        val data = JSONObject(event.eventData)
        val periodFrom = DateUtils.parseDateWithoutTime(data.getString("PeriodFrom"))
        val periodTo = DateUtils.parseDateWithoutTime(data.getString("PeriodTo"))
        // A new `SimpleDateFormat` is built on each call with the device's default locale, so no
        // formatter instance is shared between calls.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        event.title =
                "Сформирован отчет по торговому эквайрингу за период " + DateUtils.formatDate(
                        periodFrom,
                        dateFormat
                ) + "-" + DateUtils.formatDate(periodTo, dateFormat)
    }

    private fun formatTransactionImportError(event: Event2) {
        // the payload is parsed only so that malformed data is rejected
        JSONObject(event.eventData)
        // A fixed explanation text; nothing from the payload is shown.
        event.title =
                "К сожалению, загрузить документы не получилось из-за ошибок в реквизитах. Убедитесь что платежи имеют все обязательные реквизиты и выгрузите новый файл из 1С."
    }

    /**
     * Needs "Amount", "Currency", "BankAccountName" and "BankAccountNumber". The account name and
     * the masked number are placed side by side at the end of the sentence, and
     * `maskAccountNumber` gives "" for numbers of 16 characters or fewer.
     */
    private fun formatTechnicalOverdraftOpened(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        val bankAccountName = data.getString("BankAccountName")
        val bankAccountNumber = data.getString("BankAccountNumber")
        val message =
                "Технический овердрафт на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )} предоставлен из-за превышения расходного лимита по счёту $bankAccountName${maskAccountNumber(
                        bankAccountNumber
                )}"
        // The closing full stop is added here rather than inside the template above.
        event.title = "$message."
    }

    /**
     * Same keys and same account tail as `formatTechnicalOverdraftOpened`; only the leading phrase
     * differs.
     */
    private fun formatTechnicalOverdraftCommission(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        val bankAccountName = data.getString("BankAccountName")
        val bankAccountNumber = data.getString("BankAccountNumber")
        val message =
                "Списана комиссия на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )} за технический овердрафт по счёту $bankAccountName${maskAccountNumber(
                        bankAccountNumber
                )}"
        // Adds the closing full stop, as the opened-overdraft text does.
        event.title = "$message."
    }

    /**
     * Needs "DocumentType" and "DocDate". The type picks a prefix from `signedDocumentTitle`, and
     * the date is parsed and reprinted in dotted form.
     */
    private fun formatSignedCurrencyDocument(event: Event2) {
        val data = JSONObject(event.eventData)
        val documentType = data.getString("DocumentType")
        val docDateString = data.getString("DocDate")
        var title: String = signedDocumentTitle(documentType)
        val docDate = DateUtils.formatDotDate(DateUtils.parseDateWithoutTime(docDateString))
        // The " от <date>" suffix is added only when the reformatted date is non-empty, so a date
        // that formats to "" leaves just the document prefix.
        title = if (!TextUtils.isEmpty(docDate)) "$title от $docDate" else title
        event.title = title
    }

    /**
     * Works the same way as `formatSignedCurrencyDocument` but takes its prefix from
     * `documentToSignTitle`.
     */
    private fun formatNeedSignCurrencyDocument(event: Event2) {
        val data = JSONObject(event.eventData)
        val documentType = data.getString("DocumentType")
        val docDateString = data.getString("DocDate")
        var title: String = documentToSignTitle(documentType)
        val docDate = DateUtils.formatDotDate(DateUtils.parseDateWithoutTime(docDateString))
        // Same rule as the signed case: an empty formatted date drops the suffix.
        title = if (!TextUtils.isEmpty(docDate)) "$title от $docDate" else title
        event.title = title
    }

    /**
     * Reads "Amount" and "Currency" for the amount of the currency operation to be confirmed.
     */
    private fun formatSignDocumentConfirm(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Подпишите документы для подтверждения валютной операции на  ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )}"
    }

    /**
     * Reads "Amount" and "Currency"; the tap action for this code reads "TransactionId" from the
     * same payload.
     */
    private fun formatSignCurrencyTransfer(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Подпишите документы для перевода ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )}"
    }

    /**
     * A fixed title. The account id needed for the tap is read in `formatNewBankAccountAction`
     * under the key "AccountID".
     */
    private fun formatNewBankAccount(event: Event2) {
        event.title = "Реквизиты вашего нового счёта"
    }

    /**
     * A fixed promotional title that ignores the payload.
     */
    private fun formatAddAccountantService(event: Event2) {
        event.title =
                "У вас нет своего бухгалтера? Подключите нашего."
    }

    /**
     * This payload uses lower-case keys ("amount", "currency", "receiver"). `JSONObject` keys are
     * case-sensitive, so the capitalised names used elsewhere would not be found here. The
     * matching action reads a lower-case "id" as well.
     */
    private fun formatInvoiceCreated(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("amount")
        val currency = data.getString("currency")
        val receiver = data.getString("receiver")
        event.title = "Оплатите счёт на ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )} от $receiver"
    }

    /**
     * Reads "Amount" and "Currency"; the tap action reads "TransactionId".
     */
    private fun formatMoneyBackReceived(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title = "Выполнен возврат ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )} на банковскую карту"
    }

    /**
     * "Amount" is optional here. Without it the title is left as it was, so `render` falls back to
     * the message when title is null. With it, the amount is formatted as "RUR".
     */
    private fun formatFailOpenDeposit(event: Event2) {
        val data = JSONObject(event.eventData)
        if (data.has("Amount")) {
            val amount = data.getDouble("Amount")
            event.title = "К сожалению, мы не смогли открыть вам депозит на сумму ${MoneyFormatter.formatWithCurrencySymbol(
                    amount,
                    "RUR",
                    true
            )}. Попробуйте позже или напишите в чат"
        }
    }

    /**
     * Reads "Limit" rather than "Amount" and formats it in "RUR".
     */
    private fun formatOverdraftActivated(event: Event2) {
        val data = JSONObject(event.eventData)
        val limit = data.getDouble("Limit")
        event.title =
                "Активирован овердрафт. Лимит ${MoneyFormatter.formatWithCurrencySymbol(
                        limit,
                        "RUR",
                        true
                )}"
    }

    /**
     * Reads "Amount" and formats it in "RUR".
     */
    private fun formatPayOverdraft(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        event.title =
                "Оплатите ${MoneyFormatter.formatWithCurrencySymbol(amount, "RUR", true)} по овердрафту"
    }

    /**
     * A fixed text; the payload is not parsed.
     */
    private fun formatOverdraftErrorActivation(event: Event2) {
        event.title =
                "Активировать овердрафт не удалось. Попробуйте позже или напишите бизнес-ассистенту"
    }

    /**
     * "Limit" and "Rate" are both doubles. The rate is put in with Kotlin's default `Double` to
     * text conversion, so 12.5 shows as "12.5%" and 12.0 shows as "12.0%".
     */
    private fun formatOverdraftOffered(event: Event2) {
        val data = JSONObject(event.eventData)
        val limit = data.getDouble("Limit")
        val rate = data.getDouble("Rate")
        event.title =
                "Поздравляем! Вам одобрен кредит на ${MoneyFormatter.formatWithCurrencySymbol(
                        limit,
                        "RUR",
                        true
                )} под $rate% годовых. Подпишите заявление"
    }

    /**
     * Reads "Amount" and formats it in "RUR", like `formatPayOverdraft`.
     */
    private fun formatOverdraftPaymentDeadline(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        event.title =
                "Сегодня крайний срок оплаты ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        "RUR",
                        true
                )} по овердрафту"
    }

    /**
     * "Debt" and "Amount" share the single "Currency" key, so both figures are shown in the same
     * currency. "ObdatorName" names the payee.
     */
    private fun formatTransactionLackOfFunds(event: Event2) {
        val data = JSONObject(event.eventData)
        val amountDebt = data.getDouble("Debt")
        val currency = data.getString("Currency")
        val amount = data.getDouble("Amount")
        val obdatorName = data.getString("ObdatorName")
        data.getString("BankaccountId")
        data.getString("TransactionId")
        val message =
                "Пополните счёт на %s для отправки платежа на сумму %s для %s"
        data.getString("DefaultText")
        // The three %s slots are filled in order: the formatted debt (how much to top up), the
        // formatted payment amount, then the payee name.
        event.title = java.lang.String.format(
                message, MoneyFormatter.formatWithCurrencySymbol(
                amountDebt,
                currency,
                true
        ), MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        ), obdatorName
        )
    }

    /**
     * A fixed title that ignores the payload.
     */
    private fun formatBankProductToSign(event: Event2) {
        event.title =
                "Подпишите Заявление на подключение услуги “Бесплатный бухгалтер для ИП” "
    }

    /**
     * Has no text of its own and uses the payload's "DefaultText" when present.
     */
    private fun formatTaxDepositReminder(event: Event2) {
        formatDefaultText(event)
    }

    /**
     * The title comes from "DefaultText" only when that key exists. The subtitle depends on
     * "IsSuccess": true gives the card-info prompt, false gives the chat prompt. When "IsSuccess"
     * is missing, the subtitle is not changed.
     */
    private fun formatCardActivatedResult(event: Event2) {
        val data = JSONObject(event.eventData)
        if (data.has("DefaultText")) {
            event.title = data.getString("DefaultText")
        }
        // Both checks call `has` first, so a missing "IsSuccess" never reaches `getBoolean`.
        if (data.has("IsSuccess") && data.getBoolean("IsSuccess")) {
            event.subtitle = "Информация о карте"
        }
        if (data.has("IsSuccess") && !data.getBoolean("IsSuccess")) {
            event.subtitle = "Спросить в чате"
        }
    }

    /**
     * Needs a "Requester" object with "FirstName", "LastName" and "MiddleName". It builds the name
     * as the surname and a space, followed by the initials with dots. LastName "Doe", FirstName
     * "Anna" and MiddleName "Lee" give "Doe A.L.". When all three are empty, the shorter text
     * without a sender is used.
     */
    private fun formatElectronSignatureRequired(event: Event2) {
        val data = JSONObject(event.eventData)
        val requesterInfo = data.getJSONObject("Requester")
        val firstName = requesterInfo.getString("FirstName")
        val lastName = requesterInfo.getString("LastName")
        val middleName = requesterInfo.getString("MiddleName")
        var title = ""
        if (!TextUtils.isEmpty(lastName)) {
            title += "$lastName "
        }
        if (!TextUtils.isEmpty(firstName)) {
            // `substring(0, 1)` takes the first character; the surrounding `isEmpty` check keeps
            // it away from empty strings.
            title += firstName.substring(0, 1) + "."
        }
        if (!TextUtils.isEmpty(middleName)) {
            title += middleName.substring(0, 1) + "."
        }
        event.title =
                if (!TextUtils.isEmpty(title)) "Подтвердите завку на выпуск электронной подписи для сотрудника вашей компании. Отправитель: $title" else "Подтвердите завку на выпуск электронной подписи для сотрудника вашей компании."
    }

    /**
     * The same name fields as `formatElectronSignatureRequired`, but the surname is always put
     * into the text, even when empty. Only the initials are conditional. A space separates the
     * name part from the closing sentence.
     */
    private fun formatElectronSignatureApproved(event: Event2) {
        val data = JSONObject(event.eventData)
        val requesterInfo = data.getJSONObject("Requester")
        val firstName = requesterInfo.getString("FirstName")
        val lastName = requesterInfo.getString("LastName")
        val middleName = requesterInfo.getString("MiddleName")
        var title = "Выпущена электронная подпись для пользователя $lastName "
        if (!TextUtils.isEmpty(firstName)) {
            title += firstName.substring(0, 1) + "."
        }
        if (!TextUtils.isEmpty(middleName)) {
            title += middleName.substring(0, 1) + "."
        }
        event.title =
                "$title Завершите активацию подписи для возможности выполнения операций по счетам."
    }

    /**
     * Reads the "Rejector" object and compares its "Id" with the signed-in user's id from
     * `mBaseData`. When they are equal, the user is told that they rejected the request
     * themselves. Otherwise the rejector's surname, initials and optional position are shown.
     */
    private fun formatElectronSignatureRejected(event: Event2) {
        val data = JSONObject(event.eventData)
        val rejector = data.getJSONObject("Rejector")
        if (rejector.getString("Id") != mBaseData.aboutUser.userId) {
            val firstName = rejector.getString("FirstName")
            val lastName = rejector.getString("LastName")
            val middleName = rejector.getString("MiddleName")
            val position = rejector.getString("Position")
            var title = ""
            if (!TextUtils.isEmpty(lastName)) {
                title += "$lastName "
            }
            if (!TextUtils.isEmpty(firstName)) {
                title += firstName.substring(0, 1) + "."
            }
            if (!TextUtils.isEmpty(middleName)) {
                title += middleName.substring(0, 1) + "."
            }
            // The position goes in parentheses after the initials, for example "Doe A.L.
            // (Director)".
            if (!TextUtils.isEmpty(position)) {
                title += " ($position)"
            }
            // When no name part or position was present, the text without "Отклонил:" is used.
            event.title = if (!TextUtils.isEmpty(title)) "Отклонена ваша заявка на выпуск электронной подписи. Отклонил: $title" else "Отклонена ваша заявка на выпуск электронной подписи."
        } else {
            event.title =
                    "Вы отклонили заявку на выпуск электронной подписи для сотрудника вашей компании. "
        }
    }

    /**
     * Needs "Amount", "Currency", "BankAccountNumber" and "PaymentType". It chooses between two
     * texts depending on whether the transfer was between the user's own accounts.
     */
    private fun formatTransferMoneyReceived(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        val accountNumber = data.getString("BankAccountNumber")
        val paymentType = data.getString("PaymentType")
        var message: String
        // Compares the payload string with the `value` of
        // `TransactionType.TransferBetweenOwnAccounts`. The own-accounts text never mentions the
        // account number.
        if (TransactionType.TransferBetweenOwnAccounts.value == paymentType) {
            message = "Выполнен перевод между своими счетами на ${MoneyFormatter.formatWithCurrencySymbol(
                    amount,
                    currency,
                    true
            )}"
        } else {
            message = "Переведено ${MoneyFormatter.formatWithCurrencySymbol(
                    amount,
                    currency,
                    true
            )}"
            // The same more-than-16-characters rule as `maskAccountNumber`, but written inline so
            // that " на счёт " is added only when a masked number follows it.
            if (!TextUtils.isEmpty(accountNumber) && accountNumber.length > 16) {
                val mask = BankAccount.getMaskedNumber(accountNumber)
                message += " на счёт $mask"
            }
        }
        event.title = message
    }

    /**
     * "Number" is shown exactly as received, without going through `maskAccountNumber`.
     */
    private fun formatBankAccountClosed(event: Event2) {
        val data = JSONObject(event.eventData)
        val number = data.getString("Number")
        event.title = "Закрыт счёт ${number}"
    }

    /**
     * "IsMsk" must be a boolean; a missing key or another type throws `JSONException`. True
     * selects the requisites-change text and false selects the bank-name-change text.
     */
    private fun formatRequisitesChangeJune17(event: Event2) {
        val data = JSONObject(event.eventData)
        val isMsk = data.getBoolean("IsMsk")
        if (isMsk) {
            event.title =
                    "17 июня реквизиты счёта изменятся. Чтобы деньги доходили, зайдите в личный кабинет с компьютера и получите инструкции"
        } else {
            event.title =
                    "17 июня название банка изменится. В новых договорах пишите АО КБ «Пример»"
        }
    }

    /**
     * A fixed title; the payload is not parsed.
     */
    private fun formatBankProductSigned(event: Event2) {
        event.title =
                "Подписано Заявление на подключение услуги “Бесплатный бухгалтер для ИП” "
    }

    /**
     * Needs the account name and number and the "StartDate" and "FinishDate" strings. Each date is
     * parsed without time and reprinted in dotted form. The title is then built from the pieces
     * that are non-empty.
     */
    private fun formatBankStatementCreated(event: Event2) {
        val data = JSONObject(event.eventData)
        val bankAccountName = data.getString("BankAccountName")
        val bankAccountNumber = data.getString("BankAccountNumber")
        var startDate = data.getString("StartDate")
        val startDateString = DateUtils.parseDateWithoutTime(startDate)
        startDate = DateUtils.formatDotDate(startDateString)
        var finishDate = data.getString("FinishDate")
        val finishDateString = DateUtils.parseDateWithoutTime(finishDate)
        finishDate = DateUtils.formatDotDate(finishDateString)
        var title: String? = ""
        title = if (!TextUtils.isEmpty(bankAccountName)) {
            "Сформирована выписка по счёту $bankAccountName"
        } else {
            "Сформирована выписка по счёту"
        }
        // Adds the masked number straight after the name, or after "по счёту" when the name is
        // empty. Numbers of 16 characters or fewer add nothing.
        title += maskAccountNumber(bankAccountNumber)
        // An empty formatted start date drops the " с <date>" part. The finish date is handled on
        // its own, so a title can have only " по <date>".
        if (!TextUtils.isEmpty(startDate)) {
            title += " с $startDate"
        }
        title = if (!TextUtils.isEmpty(finishDate)) "$title по $finishDate" else "$title"
        event.title = title
    }

    /**
     * A fixed notice that ignores the payload.
     */
    private fun formatPhoneChanged(event: Event2) {
        event.title =
                "Вы сменили номер телефона для входа в систему на новый"
    }

    /**
     * "Period" and "PaymentDeadline" are put into the text exactly as received, without date
     * parsing. Only "Amount" is formatted, always as "RUR".
     */
    private fun formatBankProductPaymentSoon(event: Event2) {
        val data = JSONObject(event.eventData)
        val bankProductName = data.getString("BankProductName")
        val period = data.getString("Period")
        val amount = data.getDouble("Amount")
        val paymentDeadline = data.getString("PaymentDeadline")
        val title =
                "Оплаченный период за услугу «$bankProductName» подходит к концу. За следующий период ($period) мы спишем абонентскую плату ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        "RUR",
                        true
                )} до $paymentDeadline. Пожалуйста, сохраните на счёте достаточно денег для списания комиссии. Если у вас возникли вопросы - напишите нам в чат, с радостью ответим."
        event.title = title
    }

    /**
     * Requires "MonthName" and "BankProductName" and joins them into one sentence that ends with a
     * full stop.
     */
    private fun formatPaymentDemandsByProduct(event: Event2) {
        val data = JSONObject(event.eventData)
        event.title =
                "Подготовлены требования за " + data.getString("MonthName") + " по услуге " + data.getString("BankProductName") + "."
    }

    /**
     * Handles the event only when "DefaultText" exists; otherwise title is left for `render`'s
     * fallback. "UrlText" is then required, and its first occurrence in the text is the range that
     * gets the underline and link-color spans.
     */
    private fun formatPromotionStart(event: Event2) {
        val data = JSONObject(event.eventData)
        if (data.has("DefaultText")) {
            val urlText = data.getString("UrlText")
            var defaultText = data.getString("DefaultText")
            // The `contains` check comes first, so `indexOf` below never returns -1 and the span
            // range always lies inside the text.
            val isContain = defaultText.contains(urlText)
            if (isContain) {
                val start = defaultText.indexOf(urlText)
                val end = start + urlText.length
                val spannable = SpannableString(defaultText)
                val underlineSpan = UnderlineSpan()
                spannable.setSpan(
                        underlineSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color is resolved from the theme attribute `ColorAttrs.linkColor` through
                // the injected context.
                val colorSpan = ForegroundColorSpan(
                        MenuUtils.getColorFromResource(
                                context,
                                ColorAttrs.linkColor
                        )
                )
                spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                defaultText = spannable.toString()
            }
            // Set whether or not "UrlText" was found inside the text.
            event.title = defaultText
        }
    }

    /**
     * Needs "BankAccountName" and "BankAccountNumber". The name and the masked number are joined
     * with nothing between them, as in the other account texts.
     */
    private fun formatTerminationCanceled(event: Event2) {
        val data = JSONObject(event.eventData)
        val bankAccountName = data.getString("BankAccountName")
        val bankAccountNumber = data.getString("BankAccountNumber")
        val title =
                "Закрытие счетов отменено, потому что изменился остаток на счёте $bankAccountName${maskAccountNumber(
                        bankAccountNumber
                )}. Если вы не передумали закрывать счета отправьте заявку повторно."
        event.title = title
    }

    /**
     * Reads "Amount" and "Currency". The tap action for this code takes only the handler, so no id
     * is needed.
     */
    private fun formatCurrencyTransferRejected(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title = "Отказано в проведении валютного перевода на ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )}"
    }

    /**
     * Amount, currency and payee are read from a nested "Transaction" object, not from the top
     * level. The tap action reads that object's "Id".
     */
    private fun formatClarifyReceived(event: Event2) {
        val data = JSONObject(event.eventData)
        val transaction = data.getJSONObject("Transaction")
        val obdatorName = transaction.getString("ObdatorName")
        val amount = transaction.getDouble("Amount")
        val currency = transaction.getString("Currency")
        event.title = "Банк получателя отправил запрос на уточнение платежа для $obdatorName на ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )}. Чтобы деньги дошли до получателя, пожалуйста, как можно быстрее уточните информацию о платеже. Если не сделать это за пять рабочих дней, то по правилам ЦБ деньги вернутся обратно на ваш счёт."
    }

    /**
     * Same nested "Transaction" layout as `formatClarifyReceived`.
     */
    private fun formatClarifyExpired(event: Event2) {
        val data = JSONObject(event.eventData)
        val transaction = data.getJSONObject("Transaction")
        val obdatorName = transaction.getString("ObdatorName")
        val amount = transaction.getDouble("Amount")
        val currency = transaction.getString("Currency")
        event.title = "Вы не отправили уточнение платежа в установленные пять рабочих дней, деньги за платёж в $obdatorName на ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )} вернутся обратно на счёт."
    }

    /**
     * Same nested "Transaction" layout; the matching action also takes the nested "Id".
     */
    private fun formatClarifyUpdateError(event: Event2) {
        val data = JSONObject(event.eventData)
        val transaction = data.getJSONObject("Transaction")
        val obdatorName = transaction.getString("ObdatorName")
        val amount = transaction.getDouble("Amount")
        val currency = transaction.getString("Currency")
        event.title = "Не удалось исправить платёж для $obdatorName на ${MoneyFormatter.formatWithCurrencySymbol(
                amount,
                currency,
                true
        )}. Повторите попытку и при повторной ошибке напишите ассистенту."
    }

    /**
     * Reads "Amount" and "Currency" from the top level of the payload.
     */
    private fun formatSignCurrencyIncomeOrder(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Подпишите распоряжение на списание средств с транзитного счёта на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )}"
    }

    /**
     * Reads "Amount" and "Currency" from the top level of the payload.
     */
    private fun formatSignCurrencyAssignment(event: Event2) {
        val data = JSONObject(event.eventData)
        val amount = data.getDouble("Amount")
        val currency = data.getString("Currency")
        event.title =
                "Подпишите поручение на валютный перевод на ${MoneyFormatter.formatWithCurrencySymbol(
                        amount,
                        currency,
                        true
                )}"
    }

    /**
     * The fallback for every code without its own branch. It parses the payload, so malformed data
     * still raises `JSONException`, but it sets the title only when "DefaultText" is present.
     */
    private fun formatDefaultText(event: Event2) {
        val data = JSONObject(event.eventData)
        if (data.has("DefaultText")) {
            event.title = data.getString("DefaultText")
        }
    }

    /**
     * Two passes. The kefirsf BB processor converts standard BBCode first. A regex then turns any
     * remaining `[link=URL target=T]text[/link]` into an anchor. For example, `[link=U
     * target=T]Go[/link]` becomes `<a href='U' target='T'>Go</a>`.
     */
    private fun convertBbToHtml(message: String?): String {
        val p = BBProcessorFactory.getInstance().create()
        val intermediateMessage = p.process(message)
        // The URL group stops at the first ']' and must not be empty, while the target group may
        // be empty. The link text is matched lazily, so two links in one string become two
        // anchors. Without DOTALL, '.' does not match a line break, so link text that spans lines
        // is left unconverted.
        val pattern =
                "\\[link=([^\\]]+) target=([^\\]]*)\\](.*?)\\[\\/link\\]"
        // `CASE_INSENSITIVE` also accepts `[LINK=...]` and `[/LINK]`. `$1`, `$2` and `$3` in the
        // replacement refer to the URL, target and text groups.
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(intermediateMessage)
                .replaceAll("<a href='$1' target='$2'>$3</a>")
    }

    /**
     * Builds the tap callback for an event, separately from `render`. It returns null for unknown
     * codes, for cases whose conditions are not met, and when the payload cannot be read. The set
     * of codes here is not the same as in `render`; for example,
     * "CardPinShouldBeChangedFromDirector" has an action but no formatter of its own. `deviceId`
     * is passed only to the PIN-failure and card-activation-failure actions.
     */
    fun createEventAction(
        event: Event2,
        handler: EventsHandler,
        deviceId: String?
    ): Function0<Unit>? {
        try {
            // Every branch returns, so the `return null` after the catch is reached only when a
            // `JSONException` was caught.
            when (event.eventCode) {
                "TransactionToSign" -> return formatTransactionToSignAction(
                        event,
                        handler
                )
                "ClarifyUpdateError" -> {
                    // For the clarification codes the id is taken from the nested "Transaction"
                    // object, as the matching formatters do.
                    val transaction = JSONObject(event.eventData).getJSONObject("Transaction")
                    val id = transaction.getString("Id")
                    return ClarifyUpdateErrorAction(handler, id)
                }
                "BankStatementCreated" -> return formatBankStatementCreatedAction(
                        event,
                        handler
                )
                "SignedCurrDocument" -> return formatSignedCurrencyDocumentAction(handler)
                "CardPinShouldBeChangedFromDirector" -> return DirectorCardPinAction(event, handler)
                "PayOverdraft" -> return formatPayOverdraftAction(handler)
                "TransactionLackOfFunds" -> {
                    // Only "TransactionId" is needed here, although the formatter for this code
                    // requires more keys.
                    val transactionId = JSONObject(event.eventData).getString("TransactionId")
                    return LackOfFundsAction(handler, transactionId)
                }
                "CashTransactionOutcome" -> return formatCashTransactionOutcomeAction(
                        event,
                        handler
                )
                "PayrollToSign" -> return formatPayrollToSignAction(handler)
                "TaxDepositReminder" -> return TaxDepositReminderAction(handler)
                "ElectronSignatureRevoked" -> return ElectronSignatureRevokedAction(handler)
                "CashbackSuggest", "CashbackConnected" -> return CashbackAction(handler)
                "CreditLineDebtLastDay",
                "CreditLineDebtBefore30Days",
                "NewLimitCreditLineBefore10Days",
                "CreditLineDebtBefore5Days",
                "CreditLineEndIn5Days",
                "CreditLineEndInDay" -> {
                    // All six credit-line reminder codes share one rule: the action is built only
                    // when a default company exists and reports `isCreditLineIssued`. Otherwise
                    // the event has no action. `creditLine` may still be null when passed on.
                    val companiesInfo = mBaseData.defaultCompany2
                    val credit = companiesInfo?.creditLine
                    if (companiesInfo != null && companiesInfo.isCreditLineIssued) {
                        return CreditLineAction(handler, credit)
                    }
                    return null
                }
                "OverDraftEndIn5Days",
                "OverDraftEndInDay",
                "OverDraftDebtBefore30Days" -> return OverdraftEndAction(handler)
                "NewBankAccount" -> return formatNewBankAccountAction(event, handler)
                "BankProductSigned" -> return formatBankProductSignedAction(handler)
                "BankProductToSign" -> return BankProductToSignAction(handler)
                "AlvaLixIssued" -> return formatCreditIssuedAction(event, handler)
                "ElectronSignatureRequired" -> return formatElectronSignatureRequiredAction(handler)
                "CardPinShouldBeChanged", "SetCardPinAfterActivation" -> return CardPinAction(event, handler)
                "OverdraftActivated" -> return formatOverdraftActivatedAction(handler)
                "CashTransactionIncome" -> return formatCashTransactionIncomeAction(
                        event,
                        handler
                )
                "CloseOpenDeposit", "FailOpenDeposit" -> return formatFailOpenDepositAction(handler)
                "TechnicalOverdraftComission" -> return formatTechnicalOverdraftCommissionAction(
                        event,
                        handler
                )
                "PayrollFormingStatusChanged" -> return formatPayrollFormingStatusChangedAction(
                        event,
                        handler
                )
                "ClarifyReceived" -> {
                    val transaction = JSONObject(event.eventData).getJSONObject("Transaction")
                    val id = transaction.getString("Id")
                    return ClarifyReceivedAction(handler, id)
                }
                "PromotionStart" -> return formatPromotionStartAction(event, handler)
                "TopInReceived" -> return formatTopInReceivedAction(event, handler)
                "CloseDepositStatementDone" -> {
                    val accountId = JSONObject(event.eventData).getString("BankAccountId")
                    return CloseDepositStatementAction(handler, accountId)
                }
                "NeedSignCurrencyTransfer" -> return formatNeedSignCurrencyTransferAction(
                        event,
                        handler
                )
                "SetCardPinAfterActivationFailed", "ChangePinCodeFailed" -> return PinFailedAction(
                        handler,
                        event,
                        deviceId
                )
                "TechnicalOverdraftClosed" -> return formatTechnicalOverdraftClosedAction(
                        event,
                        handler
                )
                "TariffOptimalApril2019" -> return TariffPromoAction(handler)
                "SignDocumentConfirmCurrencyOperation" -> return formatSignDocumentConfirmAction(handler)
                "UniversalEvent" -> {
                    // "UniversalEvent" gets an action only when `advice` is exactly
                    // "CardChangePinFail"; any other advice, or null, gives no action.
                    if (event.advice != "CardChangePinFail") {
                        return null
                    }
                    // "Pan" from the payload fills the placeholder of the `cardChangePinFail`
                    // string resource, and the resulting message goes to the action.
                    val message = context.getString(
                            AppStrings.cardChangePinFail,
                            JSONObject(event.eventData).getString("Pan")
                    )
                    // The subtitle is written here rather than in `render`, so it appears on the
                    // event only after `createEventAction` has run for it.
                    event.subtitle = "Спросить в чате"
                    return ChangePinFailAction(handler, message)
                }
                "InviteUserToCompany" -> {
                    // "CompanyName", "Inviter" and "Token" are all required, and they are passed
                    // in a different order (inviter before company name) from the one they are
                    // read in.
                    val data = JSONObject(event.eventData)
                    val companyName = data.getString("CompanyName")
                    val inviter = data.getString("Inviter")
                    val token = data.getString("Token")
                    return InviteUserAction(handler, inviter, companyName, token)
                }
                "TechnicalOverdraftOpened" -> return formatTechnicalOverdraftOpenedAction(
                        event,
                        handler
                )
                "InvoiceCreated" -> return formatInvoiceCreatedAction(event, handler)
                "WithDrawExpended" -> return formatWithdrawExpendedAction(event, handler)
                "TransferMoneyReceived" -> return formatTransferMoneyReceivedAction(
                        event,
                        handler
                )
                "BankAccountClosed" -> return formatBankAccountClosedAction(event, handler)
                "OpenDepositStatementDone" -> {
                    val accountId = JSONObject(event.eventData).getString("BankAccountId")
                    return OpenDepositStatementAction(handler, accountId)
                }
                "MoneyBackReceived" -> return formatMoneyBackReceivedAction(
                        event,
                        handler
                )
                "PayrollEnabled" -> return formatPayrollEnabledAction(handler)
                "NeedSignCurrDocument" -> return formatNeedSignCurrencyDocumentAction(handler)
                "NeedSignCurrencyTransferIncomeOrder" -> return IncomeOrderAction(handler)
                "OverdraftPaymentDeadline" -> return formatOverdraftPaymentDeadlineAction(handler)
                "InquiryCreated" -> return formatInquiryCreatedAction(event, handler)
                "AddAccountantService" -> return formatAddAccountantServiceAction(handler)
                "NeedSignCurrencyTransferAssignment" -> return CurrencyAssignmentAction(handler)
                "CardActivatedResult" -> {
                    // Without "IsSuccess" there is no action. `false` gives the activation-failure
                    // action with the device id. `true` gives the card-info action only when
                    // "CardId" exists; otherwise there is no action. The payload is parsed again
                    // for each check.
                    if (JSONObject(event.eventData).has("IsSuccess")) {
                        if (!JSONObject(event.eventData).getBoolean("IsSuccess")) {
                            return CardActivationFailedAction(handler, event, deviceId)
                        }
                        if (JSONObject(event.eventData).has("CardId")
                                && JSONObject(event.eventData).getString("CardId") != null) {
                            return CardInfoAction(event, handler)
                        }
                    }
                    return null
                }
                "ConfirmCurrencyOperation" -> return ConfirmCurrencyOperationAction(handler)
                "GiftBankToFriend" -> return GiftBankAction(handler)
                "OverdraftErrorInActivation" -> return OverdraftActivationErrorAction(handler)
                "OfferedOfdCredit" -> {
                    // An issued credit line with a non-empty id opens its details; anything else,
                    // including no company or no credit line, opens the offer instead.
                    val credit = mBaseData.defaultCompany2?.creditLine
                    if (credit != null && !credit.id.isNullOrEmpty()
                            && CreditLineStatus.ISSUED == credit.status) {
                        return OfdCreditDetailsAction(handler, credit)
                    }
                    return OfdCreditOfferAction(handler)
                }
                "OverdraftOffered" -> return formatOverdraftOfferedAction(handler)
                "ClarifyExpired" -> {
                    val transaction = JSONObject(event.eventData).getJSONObject("Transaction")
                    val id = transaction.getString("Id")
                    return ClarifyExpiredAction(handler, id)
                }
                "CurrencyTransferRejected" -> return CurrencyTransferRejectedAction(handler)
                "BankCommisionExpended" -> {
                    val transactionId = JSONObject(event.eventData).getString("TransactionId")
                    return BankCommissionAction(handler, transactionId)
                }
                "AlvaLixOffered" -> {
                    // The same as the OFD case, plus a check that the credit type is
                    // `MODUL_CREDIT`. An issued credit of another type still leads to the offer
                    // action.
                    val credit = mBaseData.defaultCompany2?.creditLine
                    if (credit != null && !credit.id.isNullOrEmpty()
                            && CreditLineStatus.ISSUED == credit.status
                            && credit.creditType == CreditType.MODUL_CREDIT) {
                        return CreditDetailsAction(handler, credit)
                    }
                    return CreditOfferAction(handler)
                }
                "BankCardPayExpended" -> return formatBankCardPayExpendedAction(
                        event,
                        handler
                )
                else -> return null
            }
        } catch (e: JSONException) {
            // Logs the failed code and falls through to the final `return null`, so a bad payload
            // gives an event with no action instead of an exception.
            warnThrowableMessage(
                    this,
                    e,
                    "Не удалось обработать нажатие на событие " + event.eventCode
            )
        }
        return null
    }

    /**
     * Requires "TransactionId"; a missing key throws into `createEventAction`'s catch.
     */
    private fun formatTransferMoneyReceivedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return TransferReceivedAction(handler, transactionId)
    }

    /**
     * Reads "Url" from the payload; the formatter for the same code reads "DefaultText" and
     * "UrlText" instead.
     */
    private fun formatPromotionStartAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val link = data.getString("Url")
        return PromotionAction(handler, link)
    }


    /**
     * Requires "TransactionId" for the payment that is waiting for a signature.
     */
    private fun formatTransactionToSignAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return TransactionToSignAction(handler, transactionId)
    }

    private fun formatPayrollToSignAction(handler: EventsHandler): Function0<Unit> {
        return PayrollToSignAction(handler)
    }

    /**
     * Requires "TransactionId", read from the same payload whose "Amount" and "Currency" feed the
     * title.
     */
    private fun formatTopInReceivedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return TopInAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatCashTransactionIncomeAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return CashIncomeAction(handler, transactionId)
    }

    /**
     * Requires "InquiryId"; "InquiryCreated" has no formatter of its own, so its title comes from
     * "DefaultText".
     */
    private fun formatInquiryCreatedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val inquiryId = data.getString("InquiryId")
        return InquiryAction(handler, inquiryId)
    }

    private fun formatBankProductSignedAction(handler: EventsHandler): Function0<Unit> {
        return BankProductSignedAction(handler)
    }

    private fun formatPayrollEnabledAction(handler: EventsHandler): Function0<Unit> {
        return PayrollEnabledAction(handler)
    }

    /**
     * Requires "PayrollId"; this code has no dedicated formatter either.
     */
    private fun formatPayrollFormingStatusChangedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val payrollId = data.getString("PayrollId")
        return PayrollStatusAction(handler, payrollId)
    }

    /**
     * Requires "TransactionId" for the currency transfer to be signed.
     */
    private fun formatNeedSignCurrencyTransferAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val trid = data.getString("TransactionId")
        return CurrencyTransferAction(handler, trid)
    }

    private fun formatAddAccountantServiceAction(handler: EventsHandler): Function0<Unit> {
        return AccountantServiceAction(handler)
    }

    /**
     * Reads a lower-case "id", matching the lower-case keys that `formatInvoiceCreated` uses for
     * this event.
     */
    private fun formatInvoiceCreatedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val invoiceId = data.getString("id")
        return InvoiceAction(handler, invoiceId)
    }

    /**
     * The key is spelled "AccountID", with a capital "ID", unlike the "BankAccountId" used by the
     * deposit statement codes.
     */
    private fun formatNewBankAccountAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val accountId = data.getString("AccountID")
        return NewBankAccountAction(handler, accountId)
    }

    private fun formatElectronSignatureRequiredAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return ElectronSignatureRequiredAction(handler)
    }

    private fun formatSignDocumentConfirmAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return ConfirmCurrencyOperationDocsAction(handler)
    }

    /**
     * Reads "Id" here, while the title for this code uses "Number".
     */
    private fun formatBankAccountClosedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val id = data.getString("Id")
        return BankAccountClosedAction(handler, id)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatMoneyBackReceivedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return MoneyBackAction(handler, transactionId)
    }

    /**
     * "Link" from the payload is appended directly to `appInfo.creditBaseUrl`, with no separator
     * added between them.
     */
    private fun formatCreditIssuedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val link = appInfo.creditBaseUrl + data.getString("Link")
        error(this, "EVENT: " + event.eventData)
        return CreditIssuedAction(handler, link)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatCashTransactionOutcomeAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return CashOutcomeAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatBankCardPayExpendedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return CardPaymentAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatTechnicalOverdraftOpenedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return OverdraftOpenedAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId"; "TechnicalOverdraftClosed" has no formatter of its own, so its
     * title comes from "DefaultText".
     */
    private fun formatTechnicalOverdraftClosedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return OverdraftClosedAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatTechnicalOverdraftCommissionAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return OverdraftCommissionAction(handler, transactionId)
    }

    /**
     * Requires "TransactionId".
     */
    private fun formatWithdrawExpendedAction(
            event: Event2,
            handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val transactionId = data.getString("TransactionId")
        return WithdrawAction(handler, transactionId)
    }

    private fun formatSignedCurrencyDocumentAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return SignedCurrencyDocumentAction(handler)
    }

    private fun formatNeedSignCurrencyDocumentAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return NeedSignCurrencyDocumentAction(handler)
    }

    private fun formatFailOpenDepositAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return DepositAction(handler)
    }

    private fun formatOverdraftActivatedAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return OverdraftActivatedAction(handler)
    }

    private fun formatPayOverdraftAction(handler: EventsHandler): Function0<Unit> {
        return PayOverdraftAction(handler)
    }

    private fun formatOverdraftPaymentDeadlineAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return OverdraftDeadlineAction(handler)
    }

    /**
     * Needs three keys, "BankAccountId", "BankStatementId" and "BankStatementFileName". A missing
     * one throws `JSONException`, and the event then gets no action.
     */
    private fun formatBankStatementCreatedAction(
        event: Event2,
        handler: EventsHandler
    ): Function0<Unit> {
        val data = JSONObject(event.eventData)
        val accountId = data.getString("BankAccountId")
        val statementId = data.getString("BankStatementId")
        val statementFileName = data.getString("BankStatementFileName")
        return BankStatementAction(handler, accountId, statementId, statementFileName)
    }

    private fun formatOverdraftOfferedAction(
            handler: EventsHandler
    ): Function0<Unit> {
        return OverdraftOfferAction(handler)
    }

}
