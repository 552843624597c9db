/*
 * Wraps one transaction list entry as a PaymentDocument whose status, amount and comment text can
 * change after it is built. Most fields are copied from the DTO in the constructor, and the status
 * is worked out once in init and later overwritten by events. observeChanges merges three event
 * sources, each filtered to this item's id. Each event changes the item in place and re-emits the
 * same instance, so subscribers read the new values from the object itself.
 */
package welrera.ru.bl.transactions.list.impl

import app.comet.OperationSource
import app.comet.RequisitesResponse
import app.comet.TransactionDetailsPayload
import app.payment.A2cTransferInfoData
import app.payment.ActionResultDto
import app.payment.CashBackData
import app.payment.DocCheck
import app.payment.TransactionSign
import app.payment.TransactionsListItemDto
import app.payments2.FormType
import app.payments2.TransactionType
import app.payments2.TransferKind
import app.sytalio.PaymentDocument
import app.transactions.TransactionDraft
import app.transactions.TransactionStream
import app.transfer.paymenttype.PaymentTypeMapper
import documents.status.DocumentStatus
import io.reactivex.Observable
import welrera.ru.bl.transactions.details.dto.PayrollActionResultDto
import welrera.ru.utils.Money
import java.util.Date

class TransactionListItem(item: TransactionsListItemDto,
                          childs: Collection<PaymentDocument>,
                          private val cometService: OperationSource,
                          private val transactionActionsNotifier: TransactionStream,
                          paymentTypeMapper: PaymentTypeMapper) : PaymentDocument {

    private val item: TransactionsListItemDto = item
    val children: Collection<PaymentDocument> = childs

    override val id: String = item.id
    private val direction: TransactionSign = item.category
    /**
     * Mutable because applyUpdatedEvent replaces it with the payment purpose of a
     * TransactionDraft.
     */
    private var commentText: String = item.paymentPurpose
    private val incomeTypeCode: String? = item.incomeTypeCode
    private val obdatorShortName: String = item.obdatorShortName
    private val obdatorName: String = item.obdatorName
    /**
     * Mutable because applyUpdatedEvent rebuilds it, always with the currency of the original DTO.
     */
    private var amount: Money = Money(item.amount, item.currency)
    private val modDate: Date? = item.modDate
    private val delayedDue: Date? = item.delayedDue
    /**
     * Only this class can set it: init seeds it and the three apply methods overwrite it.
     */
    override var status: DocumentStatus
        private set
    /**
     * Resolved once at construction from payment type and transfer kind; isEditable and
     * amountValue both read this cached value.
     */
    private val paymentType: TransactionType = paymentTypeMapper.map(item.paymentType, item.transferKind)
    /**
     * A null commission text becomes an empty string, so statusText is never null.
     */
    private val commissionText: String = item.commissionText ?: ""
    private val paymentDetails: FormType = FormType.findByFormNumber(item.formNumber ?: "")
    private val documentKind: DocCheck? = item.docChecked

    init {
        // Received items take their status from the transfer notification status
        status = when {
            // Example: status "Received" with notification "WaitDocs" gives WaitingForDocs, while
            // "Received" with any other notification status falls through to
            // fromValue("Received").
            item.status == "Received" && item.currFundTransferNotificationStatus == "WaitDocs"
                -> DocumentStatus.WaitingForDocs
            item.status == "Received" && item.currFundTransferNotificationStatus == "DocsProcessed"
                -> DocumentStatus.DocsProcessed
            else
                -> DocumentStatus.fromValue(item.status)
        }
    }

    /**
     * Converts the raw status string of a RequisitesResponse result; only status changes and every
     * other field keeps its value.
     */
    private fun applyActionResult(actionResult: ActionResultDto): PaymentDocument {
        status = DocumentStatus.fromValue(actionResult.status)
        return this
    }

    /**
     * Payroll results already carry a DocumentStatus, so it is assigned without conversion.
     */
    private fun applyDetailsActionResult(actionResult: PayrollActionResultDto): PaymentDocument {
        status = actionResult.result
        return this
    }

    /**
     * Replaces status, amount and comment from an edited draft, keeping the currency from the
     * original DTO.
     */
    private fun applyUpdatedEvent(updatedEvent: TransactionDraft): PaymentDocument {
        status = updatedEvent.status
        amount = Money(updatedEvent.amount, item.currency)
        commentText = updatedEvent.paymentPurpose
        return this
    }

    /**
     * The type filter runs before the cast, so the cast never fails; only payloads whose payrollId
     * equals this item's id reach applyDetailsActionResult.
     */
    private fun actionEventsStream(): Observable<PaymentDocument> {
        return cometService.getActiveOperations()
                .filter { it is TransactionDetailsPayload }
                .map { (it as TransactionDetailsPayload).data }
                .filter { it.payrollId == id }
                .map { applyDetailsActionResult(it) }
    }

    /**
     * Same shape as actionEventsStream, but matches RequisitesResponse data by transactionId
     * instead of payrollId.
     */
    private fun paymentEventsStream(): Observable<PaymentDocument> {
        return cometService.getActiveOperations()
                .filter { it is RequisitesResponse }
                .map { (it as RequisitesResponse).data }
                .filter { it.transactionId == id }
                .map { applyActionResult(it) }
    }

    /**
     * Here the id filter runs before the type check because transactionId is read from the base
     * event type; only TransactionDraft events change the item.
     */
    private fun updatedEventsStream(): Observable<PaymentDocument> {
        return transactionActionsNotifier.observeTransactions()
                .filter { it.transactionId == id }
                .filter { it is TransactionDraft }
                .map { it as TransactionDraft }
                .map { applyUpdatedEvent(it) }
    }

    /**
     * Each call builds three new chains over the sources. Every emission is this same mutated
     * instance, so an emission is not a snapshot of the state at that event.
     */
    override fun observeChanges(): Observable<PaymentDocument> {
        return Observable.merge(
                listOf(
                        paymentEventsStream(),
                        updatedEventsStream(),
                        actionEventsStream()
                )
        )
    }

// <editor-fold default-state="collapsed" desc="Interface implementation">

    override val payerAccount: String? get() = item.currFundTransferNotificationStatus
    override val comment: String? get() = item.importedFrom
    override val currency: String? get() = item.obdatorBankAccountNumber
    override val createDate: Date? get() = modDate
    override val bic: String? get() = commentText
    override val correspondentAccount: String? get() = item.apiUrl
    override val kpp: String? get() = item.bankCode
    /**
     * False when the mapped payment type is CurrencyTransfer or the raw transfer kind is
     * "Dividends"; true otherwise.
     */
    override val isEditable: Boolean get() = TransactionType.CurrencyTransfer != amountValue && "Dividends" != item.transferKind

    override val paymentTypeInfo: TransactionSign get() = direction
    override val docNumber: String? get() = item.docNumber
    override val amountInfo: Money? get() = amount
    override val payDate: Date? get() = item.currFundTransferNotificationEndDate

    override val transferInfo: FormType? get() = paymentDetails
    override val paymentInfo: CashBackData? get() = item.cashBackData
    /**
     * A new object is built on every read. When a2cTransferInfo is null both fields are null, but
     * the result itself is never null.
     */
    override val counterpartyInfo: A2cTransferInfoData? get() = A2cTransferInfoData(item.a2cTransferInfo?.bankName, item.a2cTransferInfo?.bankBic)
    override val description: CharSequence? get() = item.favoriteName
    override val recipientAccount: String? get() = obdatorShortName
    override val payerInfo: DocCheck? get() = documentKind
    override val recipientName: String? get() = obdatorName

    override val isSigned: Boolean get() = item.hasParent
    override val recipientInn: String? get() = item.obdatorInn
    override val amountValue: TransactionType? get() = paymentType
    override val purpose: String?
        get() {
            // Null when there is no invoice, no document list, or an empty list; otherwise the
            // name of the first document.
            return item.invoice
                    ?.documents
                    ?.firstOrNull()
                    ?.getName()
        }

    override val updateDate: Date? get() = delayedDue
    override val statusText: String? get() = commissionText
    /**
     * Parsed from the raw transfer kind on every read rather than cached.
     */
    override val attachments: TransferKind get() = TransferKind.fromValue(item.transferKind)

// </editor-fold>

    companion object
}
