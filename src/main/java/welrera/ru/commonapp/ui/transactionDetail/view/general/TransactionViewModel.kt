/*
 * Turns one ShortTransactionInfo record into an immutable, screen-ready model for the transaction
 * detail view, building each nested view model (bank account, counterparty, amounts,
 * clarifications, purpose, currency details) in a single constructor call. The secondary
 * constructor is the only place where source fields are read: it picks the displayed date, fills
 * most missing strings with "" and derives visibility flags. It also sets one boolean per SBP
 * transfer kind by comparing the record's transferKind, and splits the amount against the credit
 * line. The result holds no mutable state, so building a new instance from a fresh record is how
 * it gets updated.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.general

import app.payment.SbpC2gTransferInfo as C2gTransactionsData
import app.payment.A2cTransferInfoData
import app.payment.CashBackData
import app.payment.SbpB2CCBRcvData
import app.payment.SbpB2CCBSndData
import app.payment.SbpC2bcbRfndData
import app.payment.SbpC2bcbRfndRcvData
import app.payment.TransactionSign
import app.payments2.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.utils.Money
import java.util.Date

/**
 * Equality, hashCode, copy and toString cover every primary-constructor property, including the
 * private cashBackData. Two models that differ only in cash-back data are therefore unequal, even
 * though callers cannot read that field. The scheduled-case fallback in the secondary constructor
 * uses the current time, so two instances built from the same scheduled record with no due date
 * can also compare unequal.
 */
data class TransactionViewModel(
    val state: DocumentStatus,
    val modificationDate: Date,
    val amount: Money,
    val number: String,
    val date: Date,
    val category: TransactionSign,
    val paymentType: TransactionType,
    val bankAccount: BankAccountViewModel,
    val counterparty: CounterpartyViewModel,
    val detailAmount: DetailAmountViewModel,
    val clarifyModels: List<ClarifyViewModel>,
    val paymentPurpose: PaymentPurposeViewModel,
    val id: String,
    val schedule: String?,
    val delayedDue: Date?,
    val warnings: Warning?,
    val bankCode: String?,
    private val cashBackData: CashBackData?,
    val currencyDetailsViewModel: CurrencyDetailsViewModel,
    val paymentName: String?,
    val importedFrom: String
) {
    /**
     * Arguments before paymentName are passed by position, so their order must match the primary
     * constructor exactly. Several neighbouring parameters share a type: modificationDate and date
     * are both Date, and number, id, schedule and bankCode are all String-typed. Swapping such
     * parameters in the primary constructor would still compile but would put values in the wrong
     * fields. The counterparty block builds all SBP sub-objects (B2C, C2C, C2B, cashback send,
     * receive and refund, C2G, B2B) regardless of transferKind. Their fields simply come out null
     * when the matching info is absent, and only the is… flags, each comparing transferKind with
     * one constant, tell the view which block applies.
     */
    constructor(transactionInfo: ShortTransactionInfo) : this(
        transactionInfo.status,
        // Scheduled payments show their due date, others the last modification date
        if (transactionInfo.status == DocumentStatus.Scheduled) {
            // When a scheduled record has no delayedDue, the moment of construction is shown
            // instead. This value changes on every rebuild, unlike the other fields, which come
            // straight from the record. The raw delayedDue is still kept, nullable, in its own
            // field further down.
            transactionInfo.delayedDue ?: Date()
        } else {
            // For every status other than Scheduled, a missing modDate falls back to the record's
            // own date. For example, a Received payment with modDate null shows the same date in
            // both modificationDate and date.
            transactionInfo.modDate ?: transactionInfo.date
        },
        transactionInfo.amount,
        transactionInfo.docNumber,
        transactionInfo.date,
        transactionInfo.category,
        transactionInfo.paymentType,
        BankAccountViewModel(
            transactionInfo.bankAccountId ?: "",
            transactionInfo.bankAccountName ?: "",
            transactionInfo.bankAccountNumber ?: ""
        ),
        CounterpartyViewModel(
            inn = transactionInfo.obdatorData?.obdatorInn ?: "",
            kpp = transactionInfo.obdatorData?.obdatorKpp ?: "",
            bik = transactionInfo.obdatorData?.obdatorBankBic ?: "",
            bankAccountNumber = transactionInfo.obdatorData?.obdatorBankAccountNumber ?: "",
            name = transactionInfo.obdatorData?.obdatorName ?: "",
            bank = transactionInfo.obdatorData?.obdatorBankName ?: "",
            id = transactionInfo.obdatorData?.obdatorId,
            address = transactionInfo.obdatorData?.obdatorFullAddress ?: "",
            bankSwift = transactionInfo.obdatorData?.obdatorBankSwift ?: "",
            currencyExchangeDate = transactionInfo.currencyData?.date,
            isDebet = transactionInfo.category == TransactionSign.DEBET,
            isCurrency = transactionInfo.isCurrencyTransfer,
            paymentType = transactionInfo.paymentType,
            paymentName = transactionInfo.paymentName,
            visibilityFromStatus = if (transactionInfo.status == DocumentStatus.Received && transactionInfo.paymentType == TransactionType.CurrencyTransferIncome) transactionInfo.currencyData?.status != "None" else true,
            isSbpB2cTransfer = transactionInfo.transferKind == TransferKind.SbpB2C,
            isSbpC2CTransfer = transactionInfo.transferKind == TransferKind.SbpC2C,
            isSbpC2bTransfer = transactionInfo.transferKind == TransferKind.SbpC2B,
            isSbpC2gTransfer = transactionInfo.transferKind == TransferKind.SbpC2GGis,
            receiverPhoneB2C = transactionInfo.sbpB2CTransferInfo?.receiverPhone,
            receiverFioB2C = transactionInfo.sbpB2CTransferInfo?.receiverFio,
            sbpBankNameB2C = transactionInfo.sbpB2CTransferInfo?.bankName,
            sbpOperationIdB2C = transactionInfo.sbpB2CTransferInfo?.sbpOperationId,
            receiverPhoneC2C = transactionInfo.sbpC2CTransferInfo?.receiverPhone,
            receiverFioC2C = transactionInfo.sbpC2CTransferInfo?.receiverFio,
            sbpBankNameC2C = transactionInfo.sbpC2CTransferInfo?.bankName,
            sbpOperationIdC2C = transactionInfo.sbpC2CTransferInfo?.sbpOperationId,
            sbpOperationIdC2b = transactionInfo.sbpC2bTransferInfo?.sbpOperationId,
            sbpBankNameC2b = transactionInfo.sbpC2bTransferInfo?.bankName,
            sbpLegalNameC2b = transactionInfo.sbpC2bTransferInfo?.legalName,
            sbpBrandNameC2b = transactionInfo.sbpC2bTransferInfo?.brandName,
            isSbpC2BRefund = transactionInfo.transferKind == TransferKind.SbpRefundRcv,
            isSbpC2BReceived = transactionInfo.transferKind == TransferKind.SbpB2CRcv,
            c2BRcvOperId = transactionInfo.sbpOperationInfo?.sbpOperId,
            c2BRcvOperIdForRefund = transactionInfo.sbpOperationInfo?.sbpOperIdForRefund,
            c2BRcvOperType = transactionInfo.sbpOperationInfo?.sbpOperType,
            c2BRcvQrcId = transactionInfo.sbpOperationInfo?.sbpQrcId,
            c2BRcvSndTspName = transactionInfo.sbpOperationInfo?.sndTspName,
            c2BRcvSbpName = transactionInfo.sbpOperationInfo?.sbpName,
            c2BRcvSbpBankBic = transactionInfo.sbpOperationInfo?.sbpBankBic,
            c2BRcvBankName = transactionInfo.sbpOperationInfo?.bankName,
            c2BRcvSbpPhone = transactionInfo.sbpOperationInfo?.sbpPhone,
            a2cTransferInfoData = A2cTransferInfoData(transactionInfo.a2cTransferInfo?.bankName, transactionInfo.a2cTransferInfo?.bankBic),
            sbpB2CCBRcvData = SbpB2CCBRcvData(
                isSbpB2CCBRcv = transactionInfo.transferKind == TransferKind.SbpB2CCBRcv,
                sbpB2CCBRcvOperId = transactionInfo.sbpCashbackTransferInfo?.sbpOperId,
                sbpB2CCBRcvOperIdForRefund = transactionInfo.sbpOperationInfo?.sbpOperIdForRefund,
                sbpB2CCBRcvOperType = transactionInfo.sbpOperationInfo?.sbpOperType,
                sbpB2CCBRcvQrcId = transactionInfo.sbpOperationInfo?.sbpQrcId,
                sbpB2CCBRcvSndTspName = transactionInfo.sbpCashbackTransferInfo?.sndTspName,
                sbpB2CCBRcvSbpName = transactionInfo.sbpCashbackTransferInfo?.sbpName,
                sbpB2CCBRcvSbpBankBic = transactionInfo.sbpOperationInfo?.sbpBankBic,
                sbpB2CCBRcvBankName = transactionInfo.sbpCashbackTransferInfo?.bankName,
                sbpB2CCBRcvSbpPhone = transactionInfo.sbpOperationInfo?.sbpPhone,
            ),
            sbpC2BCBRfndRcvData = SbpC2bcbRfndRcvData(
                isSbpC2BCBRfndRcv = transactionInfo.transferKind == TransferKind.SbpC2BCBRfndRcv,
                sbpSbpC2BCBRfndRcvOperId = transactionInfo.sbpCashbackTransferInfo?.sbpOperId,
                sbpSbpC2BCBRfndRcvOperIdForRefund = transactionInfo.sbpOperationInfo?.sbpOperIdForRefund,
                sbpSbpC2BCBRfndRcvOperType = transactionInfo.sbpOperationInfo?.sbpOperType,
                sbpSbpC2BCBRfndRcvQrcId = transactionInfo.sbpOperationInfo?.sbpQrcId,
                sbpSbpC2BCBRfndRcvSndTspName = transactionInfo.sbpCashbackTransferInfo?.sndTspName,
                sbpSbpC2BCBRfndRcvSbpName = transactionInfo.sbpCashbackTransferInfo?.sbpName,
                sbpSbpC2BCBRfndRcvSbpBankBic = transactionInfo.sbpOperationInfo?.sbpBankBic,
                sbpSbpC2BCBRfndRcvBankName = transactionInfo.sbpCashbackTransferInfo?.bankName,
                sbpSbpC2BCBRfndRcvSbpPhone = transactionInfo.sbpOperationInfo?.sbpPhone,
            ),
            sbpB2CCBSndData = SbpB2CCBSndData(
                isSbpB2CCBSnd = transactionInfo.transferKind == TransferKind.SbpB2CCBSnd,
                sbpB2CCBSndOperId = transactionInfo.sbpCashbackTransferInfo?.sbpOperId,
                sbpB2CCBSndOperIdForRefund = transactionInfo.sbpOperationInfo?.sbpOperIdForRefund,
                sbpB2CCBSndOperType = transactionInfo.sbpOperationInfo?.sbpOperType,
                sbpB2CCBSndQrcId = transactionInfo.sbpOperationInfo?.sbpQrcId,
                sbpB2CCBSndTspName = transactionInfo.sbpCashbackTransferInfo?.sndTspName,
                sbpB2CCBSndSbpName = transactionInfo.sbpCashbackTransferInfo?.sbpName,
                sbpB2CCBSndSbpBankBic = transactionInfo.sbpOperationInfo?.sbpBankBic,
                sbpB2CCBSndBankName = transactionInfo.sbpCashbackTransferInfo?.bankName,
                sbpB2CCBSndSbpPhone = transactionInfo.sbpOperationInfo?.sbpPhone,
            ),
            sbpC2BCBRfnData = SbpC2bcbRfndData(
                isSbpC2BCBRfnd = transactionInfo.transferKind == TransferKind.SbpC2BCBRfnd,
                sbpC2BCBRfndOperId = transactionInfo.sbpCashbackTransferInfo?.sbpOperId,
                sbpC2BCBRfndOperIdForRefund = transactionInfo.sbpOperationInfo?.sbpOperIdForRefund,
                sbpC2BCBRfndOperType = transactionInfo.sbpOperationInfo?.sbpOperType,
                sbpC2BCBRfndQrcId = transactionInfo.sbpOperationInfo?.sbpQrcId,
                sbpC2BCBRfndSndTspName = transactionInfo.sbpCashbackTransferInfo?.sndTspName,
                sbpC2BCBRfndSbpName = transactionInfo.sbpCashbackTransferInfo?.sbpName,
                sbpC2BCBRfndSbpBankBic = transactionInfo.sbpOperationInfo?.sbpBankBic,
                sbpC2BCBRfndBankName = transactionInfo.sbpCashbackTransferInfo?.bankName,
                sbpC2BCBRfndSbpPhone = transactionInfo.sbpOperationInfo?.sbpPhone,
            ),
            sbpC2GTransactionData = C2gTransactionsData(
                uin = transactionInfo.sbpC2GTransferInfo?.uin,
                uniqueOperationId = transactionInfo.sbpC2GTransferInfo?.uniqueOperationId,
                sbpOperId = transactionInfo.sbpC2GTransferInfo?.sbpOperId,
                receiverName = transactionInfo.sbpC2GTransferInfo?.receiverName,
                isThirdPersonPayment = transactionInfo.sbpC2GTransferInfo?.isThirdPersonPayment,
                thirdPersonPam = transactionInfo.sbpC2GTransferInfo?.thirdPersonPam,
                thirdPersonInn = transactionInfo.sbpC2GTransferInfo?.thirdPersonInn,
                thirdPersonKpp = transactionInfo.sbpC2GTransferInfo?.thirdPersonKpp,
                senderPam = transactionInfo.sbpC2GTransferInfo?.senderPam,
                senderInn = transactionInfo.sbpC2GTransferInfo?.senderInn,
            ),
            sbpOperationInfo = transactionInfo.sbpOperationInfo,
            sbpBankNameB2b = transactionInfo.sbpB2BTransferInfo?.getBankName(),
            sbpOperationIdB2b = transactionInfo.sbpB2BTransferInfo?.getSbpOperationId(),
            sbpLegalNameB2b = transactionInfo.sbpB2BTransferInfo?.getLegalName(),
            sbpBrandNameB2b = transactionInfo.sbpB2BTransferInfo?.getBrandName(),
            sbpTotalTaxAmountB2b = transactionInfo.sbpB2BTransferInfo?.getTotalTaxAmount(),
            isSbpB2bTransfer = transactionInfo.transferKind == TransferKind.SbpB2B,
            status = transactionInfo.status,
        ),
        DetailAmountViewModel(
            transactionInfo.amount.subtract(transactionInfo.creditLineAmount),
            transactionInfo.creditLineAmount
        ),
        transactionInfo.clarifications?.map {
            // Each clarification maps to one ClarifyViewModel in the original list order. When a
            // clarification's data is null, its name, INN, account and purpose fields all become
            // null while responseDate is kept. A null clarifications list becomes an empty list,
            // so consumers never handle null here. The DetailAmountViewModel built just above
            // splits the amount into two parts: for amount 1000 and creditLineAmount 300 it
            // receives 700 and 300.
            ClarifyViewModel(
                it.responseDate,
                it.data?.obdatorName,
                it.data?.obdatorInn,
                it.data?.obdatorAccount,
                it.data?.paymentPurpose
            )
        } ?: listOf(),
        PaymentPurposeViewModel(
            paymentPurpose = transactionInfo.paymentPurpose,
            isVisible = if (transactionInfo.paymentPurpose.isNotEmpty()) (
                if (transactionInfo.status == DocumentStatus.Received && transactionInfo.paymentType == TransactionType.CurrencyTransferIncome) {
                    // This is the same rule as counterparty's visibilityFromStatus: a received
                    // incoming currency transfer is shown only while its currency status is not
                    // "None". A null currencyData makes the comparison null != "None", which is
                    // true, so the purpose stays visible. Both checks should be changed together
                    // to keep the counterparty and purpose blocks consistent.
                    transactionInfo.currencyData?.status != "None"
                } else {
                    // Any non-empty purpose is visible for all other status and payment-type
                    // combinations. An empty purpose is hidden in every case by the outer
                    // isNotEmpty check, which the counterparty visibility rule does not apply.
                    true
                }
                ) else false
        ),
        transactionInfo.id,
        transactionInfo.scheduledAsString,
        transactionInfo.delayedDue,
        transactionInfo.warnings,
        transactionInfo.bankCode,
        transactionInfo.cashBackData,
        CurrencyDetailsViewModel(
            paymentType = transactionInfo.paymentType,
            amount = transactionInfo.amount,
            accountFromNumber = transactionInfo.bankAccountNumber ?: "",
            accountFromName = transactionInfo.bankAccountName ?: "",
            accountToNumber = transactionInfo.obdatorData?.obdatorBankAccountNumber ?: "",
            accountToName = transactionInfo.obdatorData?.obdatorBankAccountName ?: "",
            currency = transactionInfo.amount.currency.currencyCode,
            currencyTransferInfo = transactionInfo.currencyTransferInfo,
        ),
        paymentName = transactionInfo.paymentName,
        importedFrom = transactionInfo.importedFrom
    )
}
