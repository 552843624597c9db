/*
 * Holds the data of one payment transaction: identifiers, dates, amounts, payer and obdator bank
 * details, tax and currency fields, status flags and clarification lists. Many properties are var,
 * so callers can change status, favourite state, tax fields and similar values after the object is
 * built. The payment purpose and VAT values are private and nullable, and are read only through
 * getters that replace null with a default. Two predicates combine paymentType, the current status
 * and transferKind to classify invoice payments.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.DocCheck
import app.payment.Invoice
import app.payment.LastError
import app.payment.PaymentReasonDoc
import app.payment.ScheduledDateRequest
import app.payment.TransactionActualObdator
import app.payment.TransactionCommunalPaymentInfo
import app.payment.TransactionSign
import app.payment.CashBackData
import app.payment.Clarification
import app.payments2.FormType
import app.payments2.RequestState
import app.payments2.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import welrera.ru.utils.Money
import java.util.Date

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the mutable ones. Changing status or _amount on an instance already stored in a
 * hash-based collection changes its hash code.
 */
data class TransactionInfo(
    val id: String,
    val uri: String,
    val modDate: Date?,
    val paymentType: TransactionType,
    val authorId: String?,
    val companyKpp: String?,
    val companyInn: String?,
    val date: Date,
    val transferKind: TransferKind?,
    var status: DocumentStatus,
    val obdatorBankAccountStatus: String?,
    val bankAccountStatus: String?,
    val category: TransactionSign,
    val delayedDue: Date?,
    val obdatorName: String?,
    val obdatorShortName: String?,
    var _amount: Money,
    var _creditLineAmount: Money,
    val bankAccount: BankAccount,
    private var _paymentPurpose: String?,
    var inFavorites: Boolean,
    val obdatorId: String?,
    val docNumber: String,
    val obdatorBankAccount: BankAccount,
    val obdatorBankId: String?,
    val obdatorBankStatus: RequestState,
    val currencyTransferAmount: Double?,
    val mailToBankSended: Boolean,
    val hasIdInOuterService: String?,
    val inquiryId: String?,
    val lastEditWithRootFirmware: String?,
    val children: List<String>?,
    val parentId: String?,
    val signed: Boolean,
    val hasError: Boolean?,
    val obdatorCurrency: String?,
    val lastError: LastError?,
    var favoriteName: String?,
    val importedFrom: String?,
    val obdatorInn: String?,
    val obdatorKpp: String?,
    val obdatorBankName: String?,
    val obdatorBankBic: String?,
    private var _nds: String?,
    val formNumber: FormType,
    val currFundTransferNotificationStatus: String?,
    val currFundTransferNotificationEndDate: Date?,
    val debetClarificationEndDate: Date?,
    val debetClarificationErrorInfo: String?,
    val debetClarificationErrorInfoForPayer: String?,
    val debetClarificationErrorType: String?,
    var sendAttention: Boolean?,
    var docChecked: DocCheck?,
    val regularPayment: ScheduledDateRequest?,
    var declineInfo: String?,
    var _uin: String,
    var payerStatus: String?,
    var kbk: String?,
    var oktmo: String?,
    var paymentReason: String?,
    var incomeTypeCode: String?,
    var taxPeriod: String?,
    var taxMonth: String?,
    var taxYear: String?,
    var customCode: String?,
    var taxDocumentNumber: String?,
    var taxDocumentDate: String?,
    var sendAttentionEmail: String?,
    var sendAttentionMessage: String?,
    var obdatorBankSwift: String?,
    var comissionBankAccountId: String?,
    var currencyOperationCode: String?,
    var obdatorCountry: String?,
    var obdatorCity: String?,
    var obdatorAddress: String?,
    var obdatorBankCorrespondentId: String?,
    var obdatorBankCorrespondentAccountNumber: String?,
    var obdatorBankCorrespondentName: String?,
    var obdatorBankCorrespondentSwift: String?,
    var currencyDate: String?,
    var paymentReasonDocs: List<PaymentReasonDoc>,
    var transactionInProcess: Boolean?,
    var amountForCreditToCurrentAccount: String?,
    var chargesType: String?,
    var clarifications: List<Clarification>,
    var isExpiredClarify: Boolean?,
    var _taxThirdPersonInn : String?,
    var _taxThirdPersonKpp : String?,
    var _taxThirdPersonName : String?,
    var actualObdator : TransactionActualObdator?,
    var _communalPaymentInfo: TransactionCommunalPaymentInfo?,
    val bankCode : String,
    val cashBackData : CashBackData?
) {

    // Declared in the body, so it is outside equals, hashCode and toString. A copy() starts with
    // invoice set to null and must have it assigned again.
    var invoice: Invoice? = null
    // Each instance builds its own default PaymentPurposeInfo, and copy() makes a fresh one
    // instead of carrying this value over.
    private var purposeInfo: PaymentPurposeInfo = PaymentPurposeInfo()

    // A null purpose comes back as "", so callers cannot tell an unset purpose from an empty one.
    fun getPaymentPurpose(): String = _paymentPurpose ?: ""

    // Falls back to "None" when no VAT value is set
    fun getNds(): String = _nds ?: "None"

    // True only for a received payment to a obdator whose transfer kind is Invoice. The status
    // is read when called, so it follows later changes to the mutable status.
    fun isReceivedInvoicePayment(): Boolean {
        // Example: PaymentToObdator with Received and Invoice gives true. The same transaction
        // with status Billed gives false here but true in isBilledInvoicePayment.
        return TransactionType.PaymentToObdator == paymentType
                && DocumentStatus.Received == status
                && TransferKind.Invoice == transferKind
    }

    // Counts both Billed and BillCancelled as billed. Like the received check, it needs a payment
    // to a obdator with transfer kind Invoice, so a null transferKind always gives false.
    fun isBilledInvoicePayment(): Boolean {
        // The parentheses keep the OR inside the status test. Kotlin binds && tighter than ||, so
        // without them a BillCancelled Invoice transaction of any paymentType would return true.
        return TransactionType.PaymentToObdator == paymentType
                && (DocumentStatus.Billed == status || DocumentStatus.BillCancelled == status)
                && TransferKind.Invoice == transferKind
    }
}
