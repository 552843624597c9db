/*
 * Read-only view of a payment document, covering amounts, dates, parties, bank details, status and
 * signing flags. It also offers a stream for observing updates.
 */
package app.sytalio

import app.payment.A2cTransferInfoData
import app.payment.CashBackData
import app.payment.DocCheck
import app.payment.TransactionSign
import app.payments2.FormType
import app.payments2.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import io.reactivex.Observable
import java.util.Date
import welrera.ru.utils.Money

interface PaymentDocument {
    /**
     * Most properties are nullable and need null checks. Only status, isSigned, isEditable,
     * paymentTypeInfo and attachments are non-null.
     */
    val id: String?
    val amountValue: TransactionType?
    val amountInfo: Money?
    val createDate: Date?
    val updateDate: Date?
    val payDate: Date?
    val docNumber: String?
    val comment: String?
    val purpose: String?
    val status: DocumentStatus
    val paymentInfo: CashBackData?
    val isSigned: Boolean
    /**
     * Together with isSigned and status, this flag is always present. Callers can branch on it
     * without a null check.
     */
    val isEditable: Boolean
    val transferInfo: FormType?
    val statusText: String?
    val payerInfo: DocCheck?

    val counterpartyInfo: A2cTransferInfoData?

    val recipientName: String?
    val recipientInn: String?
    val payerAccount: String?
    val recipientAccount: String?
    val bic: String?
    val correspondentAccount: String?
    val kpp: String?
    val description: CharSequence?
    val currency: String?
    val paymentTypeInfo: TransactionSign
    /**
     * Callers subscribe to receive PaymentDocument values as they arrive instead of re-reading
     * these properties.
     */
    fun observeChanges(): Observable<PaymentDocument>

    val attachments: TransferKind
}
