/*
 * Holds a condensed record of one payment transaction and derives yes/no flags and relative API
 * paths from its fields. Every flag is a getter that reads the current field values each time, so
 * reassigning the mutable status changes the billed and cancelled flags straight away.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.A2cTransferInfo
import app.payment.CashBackData
import app.payment.Clarification
import app.payment.CurrencyData
import app.payment.CurrencyTransferInfo
import app.payment.PaymentReasonsV2
import app.payment.SbpB2BTransferInfo
import app.payment.SbpB2cTransferInfo
import app.payment.SbpC2bTransferInfo
import app.payment.SbpC2cTransferInfo
import app.payment.SbpC2gTransferInfo
import app.payment.SbpCashbackTransferInfo
import app.payment.SbpOperationInfo
import app.payment.TransactionType
import app.payments2.ActionType
import app.payments2.FormType
import app.payments2.TransactionType as PaymentType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import welrera.ru.utils.Money
import java.util.Date

/**
 * Only status, inFavorites and favoriteName can be reassigned. Defaults fill id, docNumber and
 * currency, which is nullable but starts as "RUB". The date defaults to the Unix epoch, and
 * actions defaults to an empty set.
 */
data class ShortTransactionInfo(
    val id: String = "",
    val uri: String,
    val uriLegacy: String,
    val paymentPurpose: String,
    var status: DocumentStatus,
    val category: TransactionType,
    val currency: String? = "RUB",
    val docNumber: String = "",
    val modDate: Date?,
    val date: Date = Date(0),
    val delayedDue: Date?,
    val amount: Money,
    val obdatorCurrency: String?,
    val currencyTransferAmount: Double?,
    val creditLineAmount: Money,
    val paymentType: PaymentType,
    val transferKind: TransferKind?,
    var inFavorites: Boolean = false,
    var favoriteName: String?,
    val formNumber: FormType,
    val warnings: Warning?,
    val hasChildren: Boolean,
    val bankAccountId: String?,
    val bankAccountName: String?,
    val bankAccountNumber: String?,
    val obdatorData: ObdatorInfo?,
    val invoice: Invoice?,
    val actions: Set<ActionType> = mutableSetOf(),
    val scheduledAsString: String?,
    val bankCode: String?,
    val cashBackData: CashBackData?,
    val clarifications: List<Clarification>?,
    val paymentReasonsV2: PaymentReasonsV2?,
    val currencyData: CurrencyData?,
    val inquiryId: String?,
    val paymentName: String?,
    val refundContracts: List<TransactionSnapshot>,
    val sbpRefundInfo: String?,
    val a2cTransferInfo: A2cTransferInfo?,
    val sbpB2CTransferInfo: SbpB2cTransferInfo?,
    val sbpC2CTransferInfo: SbpC2cTransferInfo?,
    val importedFrom: String,
    val sbpC2bTransferInfo: SbpC2bTransferInfo?,
    val sbpOperationInfo: SbpOperationInfo?,
    val sbpCashbackTransferInfo: SbpCashbackTransferInfo?,
    val sbpB2BTransferInfo: SbpB2BTransferInfo?,
    val sbpC2GTransferInfo: SbpC2gTransferInfo?,
    val bySbp: Boolean,
    val bySbpB2C: Boolean,
    val bySbpC2C: Boolean,
    val bySbpC2b: Boolean,
    val bySbpC2g: Boolean,
    val byA2c: Boolean,
    val byA2cc: Boolean,
    val cardPan: String?,
    val rrn: String?,
    val currencyTransferInfo: CurrencyTransferInfo?,
    val isUrgent: Boolean = false
) {
    // Builds a relative path with no leading slash from inquiryId. A null inquiryId is written
    // into the path as the text null, because that is how Kotlin string templates handle null.
    fun getCurrDealReferenceUrl(): String {
        return "api/currdocs/$inquiryId/dalnomex/currdealreferenceoperation"
    }

    // Works like the currency deal path but is keyed by the transaction id. With the default id of
    // "" the segment is empty, giving "api/transactions//currfundtransfernotification/dalnomex".
    fun getCurrFundTransferNotificationUrl(): String {
        return "api/transactions/$id/currfundtransfernotification/dalnomex"
    }

    // True only when both conditions hold, so a billed document of any other payment type gives
    // false.
    val isBilledFundFromLink: Boolean
        get() = status == DocumentStatus.Billed && paymentType == PaymentType.FundFromLink

    // No type is declared, and Kotlin infers Boolean from the in check against the two currency
    // transfer payment types.
    val isCurrencyTransfer
        get() = paymentType in listOf(
            PaymentType.CurrencyTransferIncome,
            PaymentType.CurrencyTransfer
        )

    // Only null and "" give false. A string of blanks such as " " counts as present.
    val hasScheduledAsString: Boolean
        get() = scheduledAsString.isNullOrEmpty().not()

    // A null transferKind gives false. Otherwise both the kind and hasChildren must agree, so a
    // Payroll transfer without children is not treated as payroll.
    val isPayroll: Boolean
        get() = transferKind?.let {
            transferKind == TransferKind.Payroll && hasChildren
        } ?: false

    val isBilledInvoicePayment: Boolean
        get() {
            return paymentType == PaymentType.PaymentToObdator &&
                    status == DocumentStatus.Billed &&
                    transferKind == TransferKind.Invoice
        }

    val isCancelledInvoicePayment: Boolean
        get() {
            return paymentType == PaymentType.PaymentToObdator &&
                    status == DocumentStatus.BillCancelled &&
                    transferKind == TransferKind.Invoice
        }

    // Gives the same result as isBilledInvoicePayment or isCancelledInvoicePayment, checked in a
    // single expression.
    val isBilledOrCancelledInvoice: Boolean
        get() {
            return paymentType == PaymentType.PaymentToObdator &&
                    (DocumentStatus.Billed == status || DocumentStatus.BillCancelled == status) &&
                    transferKind == TransferKind.Invoice
        }

    // Depends on paymentType alone. Status and transferKind are ignored.
    val isTransferBetweenOwnAccounts: Boolean
        get() = paymentType == PaymentType.TransferBetweenOwnAccounts

}
