package welrera.ru.commonapp.ui.transactionDetail.view.spb

import app.payment.A2cTransferInfoData
import app.payment.SbpB2CCBRcvData
import app.payment.SbpB2CCBSndData
import app.payment.SbpC2bcbRfndData
import app.payment.SbpC2bcbRfndRcvData
import app.payment.TransactionSign
import app.payment.SbpC2gTransferInfo as C2gTransactionsData
import app.payments2.ActionType
import operations.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import java.util.Date
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionSnapshot
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.ui.transactionDetail.view.general.BankAccountViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.CounterpartyViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.general.PaymentPurposeViewModel
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.Money

/**
 * View data for one SBP transaction on the detail screen. Because this is a data class, equals and
 * copy take in every field, including the refunds list and modificationDate.
 */
data class SpbTransactionViewDto(
    val id: String,
    val amount: Money,
    val number: String,
    val canRefund: Boolean,
    val state: DocumentStatus,
    val date: Date,
    val modificationDate: Date,
    val category: TransactionSign?,
    val counterparty: CounterpartyViewModel,
    val warnings: Warning?,
    val bankAccount: BankAccountViewModel,
    val paymentPurpose: PaymentPurposeViewModel,
    val refunds: List<TransactionSnapshot>,
    val sbpRefundInfo: String?
) {
    /**
     * Builds the view from a ShortTransactionInfo. Missing counterparty text fields become empty
     * strings, while the SBP-specific fields stay nullable. The nested SBP holders are always
     * created, even for other transfer kinds. The matching is-flag, compared against transferKind,
     * shows which holder applies, so check the flag rather than whether a holder is null.
     * canRefund is true only when the actions contain RefundForSbp.
     */
    constructor(transaction: ShortTransactionInfo) : this(
        id = transaction.id,
        amount = transaction.amount,
        number = transaction.docNumber,
        canRefund = transaction.actions.contains(ActionType.RefundForSbp),
        state = transaction.status,
        date = transaction.date,
        modificationDate = if (transaction.status == DocumentStatus.Scheduled) {
            // A scheduled payment shows its due date. With no due date it shows the current time.
            // Two views built from the same transaction at different moments then differ in
            // modificationDate and are not equal.
            transaction.delayedDue ?: Date()
        } else {
            // For any other status this shows the last change, falling back to the creation date,
            // so modificationDate is never null.
            transaction.modDate ?: transaction.date
        },
        category = transaction.category,
        counterparty = CounterpartyViewModel(
            document = transaction.obdatorData?.obdatorInn ?: "",
            documentCountryName = "",
            bik = transaction.obdatorData?.obdatorBankBic ?: "",
            countryName = "",
            name = transaction.obdatorData?.obdatorName ?: "",
            bank = transaction.obdatorData?.obdatorBankName ?: "",
            operationType = transaction.obdatorData?.obdatorId,
            countryCode = "",
            account = null,
            isIncome = transaction.category == TransactionSign.DEBET,
            isCurrency = transaction.isCurrencyTransfer,
            paymentType = transaction.paymentType,
            bankSwift = transaction.obdatorData?.obdatorBankSwift ?: "",
            isSbpC2C = transaction.transferKind == TransferKind.SbpC2C,
            isSbpC2B = transaction.transferKind == TransferKind.SbpC2B,
            isSbpC2GGis = transaction.transferKind == TransferKind.SbpC2GGis,
            c2CPhone = transaction.sbpC2CTransferInfo?.receiverPhone,
            c2CFio = transaction.sbpC2CTransferInfo?.receiverFio,
            c2CBankName = transaction.sbpC2CTransferInfo?.bankName,
            c2CSbpOperationId = transaction.sbpC2CTransferInfo?.sbpOperationId,
            c2BSbpOperationId = transaction.sbpC2bTransferInfo?.sbpOperationId,
            c2BBankName = transaction.sbpC2bTransferInfo?.bankName,
            c2BLegalName = transaction.sbpC2bTransferInfo?.legalName,
            c2BBrandName = transaction.sbpC2bTransferInfo?.brandName,
            c2CSenderName = transaction.sbpC2CTransferInfo?.senderName,
            c2CSenderPhone = transaction.sbpC2CTransferInfo?.senderPhone,
            isSbpRefundRcv = transaction.transferKind == TransferKind.SbpRefundRcv,
            isSbpB2CRcv = transaction.transferKind == TransferKind.SbpB2CRcv,
            sbpOperId = transaction.sbpOperationInfo?.sbpOperId,
            sbpOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
            sbpOperType = transaction.sbpOperationInfo?.sbpOperType,
            sbpQrcId = transaction.sbpOperationInfo?.sbpQrcId,
            sndTspName = transaction.sbpOperationInfo?.sndTspName,
            sbpName = transaction.sbpOperationInfo?.sbpName,
            sbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
            bankName = transaction.sbpOperationInfo?.bankName,
            sbpPhone = transaction.sbpOperationInfo?.sbpPhone,
            a2cTransferInfoData = A2cTransferInfoData(
                bankName = transaction.a2cTransferInfo?.bankName,
                bankBic = transaction.a2cTransferInfo?.bankBic
            ),
            sbpB2CCBRcvData = SbpB2CCBRcvData(
                isSbpB2CCBRcv = transaction.transferKind == TransferKind.SbpB2CCBRcv,
                sbpOperId = transaction.sbpCashbackTransferInfo?.sbpOperId,
                sbpOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                bankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpC2bcbRfndRcvData = SbpC2bcbRfndRcvData(
                isSbpC2BCBRfndRcv = transaction.transferKind == TransferKind.SbpC2BCBRfndRcv,
                sbpOperId = transaction.sbpCashbackTransferInfo?.sbpOperId,
                sbpOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                bankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpB2CCBSndData = SbpB2CCBSndData(
                isSbpB2CCBSnd = transaction.transferKind == TransferKind.SbpB2CCBSnd,
                sbpOperId = transaction.sbpOperationInfo?.sbpOperId,
                sbpOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                bankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpC2bcbRfndData = SbpC2bcbRfndData(
                isSbpC2BCBRfnd = transaction.transferKind == TransferKind.SbpC2BCBRfnd,
                sbpOperId = transaction.sbpOperationInfo?.sbpOperId,
                sbpOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                bankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            c2GTransactionsData = C2gTransactionsData(
                uin = transaction.sbpC2GTransferInfo?.uin,
                uniqueOperationId = transaction.sbpC2GTransferInfo?.uniqueOperationId,
                sbpOperId = transaction.sbpC2GTransferInfo?.sbpOperId,
                receiverName = transaction.sbpC2GTransferInfo?.receiverName,
                isThirdPersonPayment = transaction.sbpC2GTransferInfo?.isThirdPersonPayment,
                thirdPersonPam = transaction.sbpC2GTransferInfo?.thirdPersonPam,
                thirdPersonInn = transaction.sbpC2GTransferInfo?.thirdPersonInn,
                thirdPersonKpp = transaction.sbpC2GTransferInfo?.thirdPersonKpp,
                senderPam = transaction.sbpC2GTransferInfo?.senderPam,
                senderInn = transaction.sbpC2GTransferInfo?.senderInn,
            ),
            sbpOperationInfo = transaction.sbpOperationInfo,
            sbpB2BBankName = transaction.sbpB2BTransferInfo?.bankName,
            sbpB2BSbpOperationId = transaction.sbpB2BTransferInfo?.sbpOperationId,
            sbpB2BLegalName = transaction.sbpB2BTransferInfo?.legalName,
            sbpB2BBrandName = transaction.sbpB2BTransferInfo?.brandName,
            sbpB2BTotalTaxAmount = transaction.sbpB2BTransferInfo?.totalTaxAmount,
            isSbpB2BRcv = transaction.transferKind == TransferKind.SbpB2B,
            operationStatus = transaction.status,
            bankAccountName = transaction.bankAccountName + BankAccount.getMaskedNumber(transaction.bankAccountNumber ?: "") ,
            isSbpC2CDisputSnd = transaction.transferKind == TransferKind.SbpC2CDisputSnd,
            isSbpC2CDisputRcv = transaction.transferKind == TransferKind.SbpC2CDisputRcv,
            isSbpB2CDisputSnd = transaction.transferKind == TransferKind.SbpC2BDisputSnd,
            isSbpC2BDisputRcv = transaction.transferKind == TransferKind.SbpC2BDisputRcv,
        ),
        warnings = transaction.warnings,
        bankAccount = BankAccountViewModel(
            id = transaction.bankAccountId ?: "",
            name = transaction.bankAccountName ?: "",
            number = transaction.bankAccountNumber ?: ""
        ),
        paymentPurpose = PaymentPurposeViewModel(
            paymentPurpose = transaction.paymentPurpose,
            isVisible = transaction.paymentPurpose.isNotEmpty() && when (transaction.status) {
                // An empty purpose is always hidden. Otherwise only received documents are
                // filtered further, and every other status shows the purpose.
                DocumentStatus.Received -> when (transaction.paymentType) {
                    // Only an incoming currency transfer whose currency status is exactly "None"
                    // hides the purpose. A missing currencyData gives null, which is not equal to
                    // "None", so the purpose stays visible.
                    TransactionType.CurrencyTransferIncome -> transaction.currencyData?.status != "None"
                    else -> true
                }

                else -> true
            }
        ),
        refunds = transaction.refundContracts,
        sbpRefundInfo = transaction.sbpRefundInfo
    )
}
