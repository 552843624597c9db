/*
 * Turns transaction data into the Russian texts shown to users. paymentPurposeFor picks the
 * purpose line from the TransactionType, and CurrencyTransfer is split further by document status
 * and the notification fields. Unmatched cases fall back to the caller's paymentPurpose.
 * statusText maps a status string to a display label and reads the import source only for
 * cancelled documents. Both methods read nothing but their arguments and a few shared constants,
 * so they can be called in any order.
 */
package welrera.ru.commonapp.utils

import documents.status.DocumentStatus
import app.formatting.DateUtils
import id.ImportSource
import logging.warnFormat
import app.payments2.TransactionType
import java.util.Date

object PaymentFormatter {
    /**
     * This compares against the enum constant's name, so importedFrom must hold that exact,
     * case-sensitive name.
     */
    private fun isSingleWindowAuto(importedFrom: String) = importedFrom == ImportSource.SingleWindowAuto.name

    private val internalPaymentTypes by lazy {
        arrayListOf(
            TransactionType.PaymentToObdator.value,
            TransactionType.TransferBetweenOwnAccounts.value,
            TransactionType.PaymentTaxesOrBudget.value,
            TransactionType.PaymentCustoms.value,
            TransactionType.CommunalPayment.value,
            TransactionType.CommunalTaxesOrBudgetPayment.value)
    }

    /**
     * Only some arguments matter per type. isCredit matters only for TechnicalOverdraft, and
     * hasParent for payroll and the default branch. formNumber matters only for the default
     * branch. status and the two notification fields matter only for CurrencyTransfer.
     */
    fun paymentPurposeFor(
        isCredit: Boolean,
        paymentType: TransactionType,
        paymentPurpose: String,
        obdatorShortName: String,
        formNumber: String,
        hasParent: Boolean,
        status: String,
        currFundTransferNotificationStatus: String?,
        currFundTransferNotificationEndDate: Date?,
    ): String {
        // Types not listed here use the default branch. A child document with form number
        // "0401066" gets the partial-payment text. For example, hasParent = true with formNumber
        // "0401066" gives that text, while hasParent = false gives paymentPurpose.
        return when (paymentType) {
            TransactionType.TopIn -> "Внесение наличных"
            TransactionType.CashTransaction -> "Кассовая операция"
            TransactionType.TaxUSN -> paymentPurpose
            TransactionType.Refunds -> "Возврат денежных средств"
            TransactionType.CurrencyTransferIncome -> "Списание с транзитного счёта"
            TransactionType.OverdraftPercentsOverdueRepayment -> "Погашение просроченных процентов по кредиту"
            TransactionType.OverdraftFineRepayment -> "Погашение пени по кредиту"
            TransactionType.TechnicalOverdraft -> {
                if (isCredit) {
                    "Погашен технический овердрафт"
                } else {
                    "Технический овердрафт"
                }
            }
            TransactionType.OverdraftComissionRepayment -> "Погашение комиссии по кредиту"
            TransactionType.OverdraftComissionOverdueRepayment -> "Погашения просроченной комиссии по кредиту"
            TransactionType.OverdraftComissionFineRepayment -> "Погашения пени по комиссии по кредиту"
            // A payroll entry without a parent shows obdatorShortName; a child entry shows its own
            // paymentPurpose.
            TransactionType.PayrollBankCommission,
            TransactionType.EmployeePayroll -> {
                if (!hasParent) {
                    obdatorShortName
                } else {
                    paymentPurpose
                }
            }
            TransactionType.CurrencyTransfer -> {
                // Status strings are matched exactly, and any status not listed falls back to
                // paymentPurpose.
                when (status) {
                    "Draft" -> "Поручение на перевод иностранной валюты"
                    "InSigning",
                    "SendToBank",
                    "Executed",
                    -> "Заявление на перевод иностранной валюты"
                    "WaitingForDocs" -> {
                        // With no end date the deadline text can't be built, so the plain
                        // paymentPurpose is shown.
                        currFundTransferNotificationEndDate?.let { endDate ->
                            "Предоставьте документы до ${DateUtils.format(endDate, "ixdabex.MM.yyyy")}"
                        } ?: paymentPurpose
                    }
                    "DocsProcessed" -> "Проверка предоставленных вами документов"
                    "Received" -> {
                        // The literal is on the left, so a null notification status simply fails
                        // the comparison and yields paymentPurpose.
                        if ("DocsAccepted" == currFundTransferNotificationStatus) {
                            "Подтверждающие документы приняты"
                        } else paymentPurpose
                    }
                    else -> paymentPurpose
                }
            }
            else -> if (hasParent && formNumber == "0401066") "Частичный платёж" else paymentPurpose
        }
    }

    /**
     * Branches are tried in order and the first match wins. An unrecognised status is logged and
     * returns an empty string, so callers get a blank label rather than an exception.
     */
    fun statusText(status: String, importedFrom: String): String {
        return when {
            status == "Executed" -> "Исполнен"
            status == "Received" -> "Получен"
            status == "InSigning" -> "На подписи"
            status == "Signed" -> "Подписан"
            // Payroll and regular statuses share a label here, as they also do for partial
            // execution below.
            status == "PayrollSendToBank" || status == "SendToBank" -> "Отправлен в банк"
            status == "RejectByBank" -> "Отклонен банком"
            status == "Rejected" -> "Отказан"
            status == "PayrollPartiallyExecuted" || status == "PartiallyExecuted" -> "Частично исполнен"
            // The same Canceled status reads as "recalled" for SingleWindowAuto imports and as
            // "cancelled" for every other source.
            status == "Canceled" -> if (isSingleWindowAuto(importedFrom)) "Отозван" else "Отменён"
            status == "Postponed" -> "Отложен"
            status == "CardIncomingInProgress" -> "Ожидает зачисления"
            status == "CardInProgress" -> "Ожидает списания"
            status == "ForPayment" -> return "К оплате"
            status == "Paid" -> "Оплачено"
            status == "Annulled" -> "Аннулирован"
            status == "Exposed" || status == "Billed" -> "Выставлен"
            status == "B2bInvoiceBilled" -> "Действителен до"
            status == "PayReceived" -> "Оплачен"
            status == "BillCancelled" -> "Счёт отменён"
            status == "Scheduled" -> "Будет выполнен"
            status == "ClarifyRequiredIncome" || status == "ClarifyRequiredOutcome" -> "Требует уточнения"
            status == "Draft" -> "Черновик"
            status == "WaitingForDocs" -> "Ожидание документов"
            status == "DocsProcessed" -> "Обработка"
            status == "Pending" -> "В обработке"
            // This is checked after all the string literals, so it only applies when none of them
            // matched. It returns the enum's own title.
            status == DocumentStatus.NonResidentCurrencyControl.value -> DocumentStatus.NonResidentCurrencyControl.title
            else -> {
                // The warning is logged under the tag "Transaction" and includes the raw status
                // value, so unknown values can be traced.
                warnFormat("Transaction", "Unknown transaction status=$status")
                ""
            }
        }
    }
}

/**
 * The transaction detail screens reach the same texts under this name.
 */
typealias TransactionTextFormatter = PaymentFormatter
