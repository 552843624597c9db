/*
 * Holds the data of one transaction for display as a serializable Kotlin data class. Only amount
 * and paymentType must be passed; every other property has a default. Some properties are var, so
 * callers can change the id, status, payment type, favourite flags, bank account and a few others
 * after the object is built. The one derived value, hasCreditLine, is computed from
 * creditLineAmount.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.A2cTransferInfo
import app.payment.CashBackData
import app.payment.Clarification
import app.payment.ObdatorData
import app.payment.CurrencyData
import app.payment.CurrencyTransferInfo
import app.payment.Invoice
import app.payment.NotifyRecipientData
import app.payment.PaymentReasonsV2
import app.payment.SbpB2cTransferInfo
import app.payment.SbpC2bTransferInfo
import app.payment.SbpC2cTransferInfo
import app.payment.TransactionSign
import app.payments2.ActionType
import app.payments2.FormType
import app.payments2.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import welrera.ru.utils.Money
import java.io.Serializable
import java.util.Date

/**
 * The generated equals, hashCode, toString and copy cover every constructor property, private ones
 * included, so changing a var property changes equality and hash codes. Defaults such as an epoch
 * Date(0L), uin "0", nds "None", DocumentStatus.UNKNOWN and FormType.NONE stand for absent values.
 * Java serialization of an instance throws NotSerializableException if any non-null property's
 * class does not implement Serializable.
 */
data class NewTransactionUiModel(
    var id: String = "",
    val paymentPurpose: String? = null,
    val amount: Money,
    private var currency: String? = null,
    private val modDate: Date? = null,
    val docNumber: String = "",
    var uin: String? = "0",
    val nds: String? = "None",
    private val date: Date = Date(0L),
    private val delayedDue: Date? = null,
    private val obdatorCurrency: String? = null,
    val currencyTransferAmount: Double? = null,
    val creditLineAmount: Money = Money(0.0),
    var inFavorites: Boolean = false,
    private var favoriteName: String? = null,
    val hasChildren: Boolean = false,
    var bankAccountId: String? = null,
    val bankAccountName: String? = null,
    val bankAccountNumber: String? = null,
    var obdatorData: ObdatorData? = null,
    val invoice: Invoice? = null,
    private val scheduledAsString: String? = null,
    private val bankCode: String? = null,
    private val cashBackData: CashBackData? = null,
    private val clarifications: List<Clarification>? = null,
    private val paymentReasonsV2: PaymentReasonsV2? = null,
    val currencyData: CurrencyData? = null,
    val inquiryId: String? = null,
    private val paymentName: String? = null,
    private val sbpRefundInfo: String? = null,
    private val a2cTransferInfo: A2cTransferInfo? = null,
    val sbpB2CTransferInfo: SbpB2cTransferInfo? = null,
    val sbpC2CTransferInfo: SbpC2cTransferInfo? = null,
    private val sbpC2bTransferInfo: SbpC2bTransferInfo? = null,
    private val bySbp: Boolean = false,
    private val bySbpB2C: Boolean = false,
    val bySbpC2C: Boolean = false,
    private val byA2c: Boolean = false,
    private val byA2cc: Boolean = false,
    val cardPan: String? = null,
    private val rrn: String? = null,
    private val currencyTransferInfo: CurrencyTransferInfo? = null,
    private val isUrgent: Boolean = false,
    var paymentType: TransactionType,
    var status: DocumentStatus = DocumentStatus.UNKNOWN,
    private var category: TransactionSign? = null,
    private val formNumber: FormType = FormType.NONE,
    val transferKind: TransferKind? = null,
    private val warnings: Warning? = null,
    private val actions: Set<ActionType> = emptySet(),
    private val sbpRefunds: List<TransactionSnapshot> = emptyList(),
    var incomeTypeCode: String? = null,
    val notifyRecipientData: NotifyRecipientData? = null,
    val importedFrom: String? = null,
    val qrId: String = "",
    private val payerInn: String? = null
) : Serializable {

    // Declared in the class body, so it is excluded from equals, hashCode and copy, and it is
    // re-evaluated from creditLineAmount on every read. The result of compareToAmount(0.01) is
    // checked with >= 0, so the 0.01 threshold itself passes the check.
    val hasCreditLine: Boolean
        get() = creditLineAmount.compareToAmount(0.01) >= 0
}
