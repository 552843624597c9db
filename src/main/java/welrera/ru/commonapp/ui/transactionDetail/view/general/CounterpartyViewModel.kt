/*
 * Holds everything the transaction-detail screen shows about one counterparty: bank requisites,
 * fields for each kind of SBP transfer, and nested payment-detail objects. Read-only getters
 * choose which of those fields apply by checking the transfer-kind flags. The recipient name
 * depends on those flags, and whether the number is hidden depends on that name. A secondary
 * constructor builds a card or A2C instance in which all bank requisites are empty and every SBP
 * flag is off.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import app.payment.SbpC2gTransferInfo as C2gTransactionsData
import app.payment.A2cTransferInfoData
import app.payment.C2cDetails
import app.payment.ChargeDetails
import app.payment.MainScreenCallbacks
import app.payment.NspkDetails
import app.payment.SbpPaymentDetails
import app.payments2.TransactionType
import documents.status.DocumentStatus
import java.util.Date

/**
 * Because this is a data class, equals, hashCode and copy cover only the primary-constructor
 * properties, so the getters in the body are recomputed on each access and play no part in
 * equality. The properties come in groups with suffixes such as B2C, C2C, C2b and B2b. Each group
 * is meant to be read only when its matching isSbp flag is true. The fields outside the active
 * group usually stay null.
 */
data class CounterpartyViewModel(
    val inn: String,
    val kpp: String,
    val bik: String,
    val bankAccountNumber: String,
    val name: String,
    val bank: String,
    val id: String? = null,
    val address: String = "",
    val currencyExchangeDate: Date? = null,
    val isDebet: Boolean = false,
    val isCurrency: Boolean = false,
    val paymentType: TransactionType?,
    val paymentName: String? = "",
    val bankSwift: String,
    val visibilityFromStatus: Boolean = true,
    val isSbpB2cTransfer: Boolean = false,
    val isSbpC2CTransfer: Boolean = false,
    val isSbpC2bTransfer: Boolean = false,
    val isSbpC2gTransfer: Boolean = false,
    val receiverPhoneB2C:String? = null,
    val receiverFioB2C:String? = null,
    val sbpBankNameB2C:String? = null,
    val sbpOperationIdB2C:String? = null,
    val receiverPhoneC2C:String? = null,
    val receiverFioC2C:String? = null,
    val sbpBankNameC2C:String? = null,
    val sbpOperationIdC2C:String? = null,
    val sbpOperationIdC2b:String? = null,
    val sbpBankNameC2b:String? = null,
    val sbpLegalNameC2b:String? = null,
    val sbpBrandNameC2b:String? = null,
    val senderNameC2C:String? = null,
    val senderPhoneC2C:String? = null,
    val isSbpC2BRefund:Boolean = false,
    val isSbpC2BReceived:Boolean = false,
    val c2BRcvOperId:String? = null,
    val c2BRcvOperIdForRefund:String? = null,
    val c2BRcvOperType:String? = null,
    val c2BRcvQrcId:String? = null,
    val c2BRcvSndTspName:String? = null,
    val c2BRcvSbpName:String? = null,
    val c2BRcvSbpBankBic:String? = null,
    val c2BRcvBankName:String? = null,
    val c2BRcvSbpPhone:String? = null,
    val a2cTransferInfoData: A2cTransferInfoData? = null,
    val sbpB2CCBRcvData: SbpPaymentDetails? = null,
    val sbpC2BCBRfndRcvData: NspkDetails? = null,
    val sbpB2CCBSndData: ChargeDetails? = null,
    val sbpC2BCBRfnData: C2cDetails? =null,
    val sbpC2GTransactionData: C2gTransactionsData? = null,
    val sbpOperationInfo: MainScreenCallbacks? = null,
    val byA2c: Boolean = false,
    val byA2cc: Boolean = false,
    val cardPan: String? = null,
    val rrn: String? = null,
    val bySbp: Boolean? = null,
    val sbpBankNameB2b:String? = null,
    val sbpOperationIdB2b:String? = null,
    val sbpLegalNameB2b:String? = null,
    val sbpBrandNameB2b:String? = null,
    val sbpTotalTaxAmountB2b: Double? = null,
    val isSbpB2bTransfer: Boolean = false,
    val status: DocumentStatus? =null,
    val formattedAccountNumberForB2bInvoice: String? = null,
    val isSbpC2CDisputSnd: Boolean = false,
    val isSbpC2CDisputRcv: Boolean = false,
    val isSbpC2BDisputSnd: Boolean = false,
    val isSbpC2BDisputRcv: Boolean = false,
    val hasCommission: Boolean = false,
    val isCommissionPaid: Boolean = false,
) {
    // An SBP transfer whose recipient the detail title names.
    val isSbpTransfer: Boolean
        get() = isSbpC2CTransfer || isSbpB2cTransfer || isSbpC2bTransfer || isSbpC2gTransfer || isSbpB2bTransfer

    // The recipient of that transfer: a person for C2C and B2C, the brand (or else the legal name)
    // for C2B and B2B, the receiver for C2G; empty when none is known.
    val sbpRecipientName: String
        get() = when {
            // The branches are checked in order, so if several flags are true at once, the first
            // one listed here wins. For example, with both C2C and B2C set, the C2C receiver name
            // is used.
            isSbpC2CTransfer -> receiverFioC2C
            isSbpB2cTransfer -> receiverFioB2C
            // The brand name takes priority over the legal name. With brand null and legal name
            // "X" the result is "X". With both null, the result becomes "" after orEmpty, which
            // makes isNumberHidden true.
            isSbpC2bTransfer -> sbpBrandNameC2b ?: sbpLegalNameC2b
            isSbpB2bTransfer -> sbpBrandNameB2b ?: sbpLegalNameB2b
            // A C2G transfer with no attached transaction data falls through to null and so
            // produces an empty name.
            isSbpC2gTransfer -> sbpC2GTransactionData?.receiverName
            else -> null
        }.orEmpty()

    // An SBP transfer with no known recipient has no title line to show.
    val isNumberHidden: Boolean
        get() = isSbpTransfer && sbpRecipientName.isEmpty()

    // This returns name unchanged and does not switch to the SBP recipient name. Since name is
    // non-null, the result is never null, only possibly empty.
    val counterpartyText: String
        get() = name

    // This is false only for an empty name. A name made of blanks still counts as present.
    val hasCounterpartyText: Boolean
        get() = counterpartyText.isNotEmpty()

    // This mirrors only the C2C transfer flag. The C2C dispute flags (isSbpC2CDisputSnd and
    // isSbpC2CDisputRcv) do not make it true.
    val isC2cPayment: Boolean
        get() = isSbpC2CTransfer

    // This simply returns status. It is null when the secondary constructor is used, because that
    // constructor passes status = null.
    val documentStatus: DocumentStatus?
        get() = status

    // This constructor requires a non-null a2cTransferInfoData and sets every SBP flag to false.
    // As a result, isSbpTransfer is false, sbpRecipientName is empty and isNumberHidden is false.
    // Unlike the primary constructor, bySbp defaults to false here rather than null. hasCommission
    // and isCommissionPaid are not passed, so they keep their primary default of false.
    constructor(
        inn: String,
        kpp: String,
        name: String,
        visibilityFromStatus: Boolean = true,
        id: String? = null,
        isDebet: Boolean = false,
        byA2c: Boolean = false,
        byA2cc: Boolean = false,
        cardPan: String? = null,
        rrn: String? = null,
        bySbp: Boolean? = false,
        a2cTransferInfoData: A2cTransferInfoData
    ) : this(
        inn = inn,
        kpp = kpp,
        bik = "",
        bankAccountNumber = "",
        name = name,
        bank = "",
        id = id,
        address = "",
        currencyExchangeDate = null,
        isDebet = isDebet,
        isCurrency = false,
        paymentType = null, // можно задать дефолтное значение
        paymentName = "",
        bankSwift = "",
        visibilityFromStatus = visibilityFromStatus,
        isSbpB2cTransfer = false,
        isSbpC2CTransfer = false,
        isSbpC2bTransfer = false,
        isSbpC2gTransfer = false,
        receiverPhoneB2C = null,
        receiverFioB2C = null,
        sbpBankNameB2C = null,
        sbpOperationIdB2C = null,
        receiverPhoneC2C = null,
        receiverFioC2C = null,
        sbpBankNameC2C = null,
        sbpOperationIdC2C = null,
        sbpOperationIdC2b = null,
        sbpBankNameC2b = null,
        sbpLegalNameC2b = null,
        sbpBrandNameC2b = null,
        senderNameC2C = null,
        senderPhoneC2C = null,
        isSbpC2BRefund = false,
        isSbpC2BReceived = false,
        c2BRcvOperId = null,
        c2BRcvOperIdForRefund = null,
        c2BRcvOperType = null,
        c2BRcvQrcId = null,
        c2BRcvSndTspName = null,
        c2BRcvSbpName = null,
        c2BRcvSbpBankBic = null,
        c2BRcvBankName = null,
        c2BRcvSbpPhone = null,
        a2cTransferInfoData = a2cTransferInfoData,
        sbpB2CCBRcvData = null,
        sbpC2BCBRfndRcvData = null,
        sbpB2CCBSndData = null,
        sbpC2BCBRfnData = null,
        sbpC2GTransactionData = null,
        sbpOperationInfo = null,
        byA2c = byA2c,
        byA2cc = byA2cc,
        cardPan = cardPan,
        rrn = rrn,
        bySbp = bySbp,
        sbpBankNameB2b = null,
        sbpOperationIdB2b = null,
        sbpLegalNameB2b = null,
        sbpBrandNameB2b = null,
        sbpTotalTaxAmountB2b = null,
        isSbpB2bTransfer = false,
        status = null,
        formattedAccountNumberForB2bInvoice = null,
        isSbpC2CDisputSnd = false,
        isSbpC2CDisputRcv = false,
        isSbpC2BDisputSnd = false,
        isSbpC2BDisputRcv = false
    )
}
