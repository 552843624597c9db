/*
 * Flattens one ShortTransactionInfo into an immutable snapshot for the Sbp transaction detail
 * screen. The secondary constructor is the only mapping path shown, and it reads the source in a
 * single pass. Nullable text fields become empty strings, and per-kind detail blocks are filled
 * with nulls when their source info is absent. Boolean flags on the counterparty record which
 * TransferKind the transaction has, so the view can pick a layout without reading transferKind
 * itself. Status is used twice: once to choose the modification date and once to decide whether
 * the payment purpose is visible.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb

import app.payment.A2cTransferInfoData
import app.payment.SbpB2CCBRcvData
import app.payment.SbpB2CCBSndData
import app.payment.SbpC2bcbRfndData
import app.payment.SbpC2bcbRfndRcvData
import app.payment.TransactionSign
import app.payment.SbpC2gTransferInfo as C2gTransactionsData
import app.payments2.ActionType
import app.payments2.TransactionType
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
 * Being a data class, equality, hashCode and copy cover all fifteen constructor properties,
 * including the derived modificationDate and the nested view models; the primary constructor
 * applies no defaults or checks, so every field must be supplied by the caller.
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
     * Builds the whole DTO from one ShortTransactionInfo, with no validation or exceptions of its
     * own. Refund ability comes only from whether the transaction's actions list contains
     * RefundForSbp, so an empty actions list means canRefund is false. On the counterparty, kpp,
     * bankAccountNumber and address are always empty and currencyExchangeDate is always null. The
     * other obdatorData text fields fall back to "" when obdatorData or the field is null. The
     * nested A2c, cashback, refund and C2g data objects are created even when their source info is
     * null, and then carry null fields.
     */
    constructor(transaction: ShortTransactionInfo) : this(
        id = transaction.id,
        amount = transaction.amount,
        number = transaction.docNumber,
        canRefund = transaction.actions.contains(ActionType.RefundForSbp),
        state = transaction.status,
        date = transaction.date,
        modificationDate = if (transaction.status == DocumentStatus.Scheduled) {
            // For a Scheduled transaction the due date is shown as the modification date. If
            // delayedDue is null, the current time at construction is used instead, so two DTOs
            // built from the same scheduled transaction at different moments differ in
            // modificationDate and are not equal.
            transaction.delayedDue ?: Date()
        } else {
            // For any other status the last modification date is used, falling back to the
            // creation date. For example, a Received transaction with modDate null ends up with
            // modificationDate equal to date.
            transaction.modDate ?: transaction.date
        },
        category = transaction.category,
        counterparty = CounterpartyViewModel(
            inn = transaction.obdatorData?.obdatorInn ?: "",
            kpp = "",
            bik = transaction.obdatorData?.obdatorBankBic ?: "",
            bankAccountNumber = "",
            name = transaction.obdatorData?.obdatorName ?: "",
            bank = transaction.obdatorData?.obdatorBankName ?: "",
            id = transaction.obdatorData?.obdatorId,
            address = "",
            currencyExchangeDate = null,
            isDebet = transaction.category == TransactionSign.DEBET,
            isCurrency = transaction.isCurrencyTransfer,
            paymentType = transaction.paymentType,
            bankSwift = transaction.obdatorData?.obdatorBankSwift ?: "",
            isSbpC2CTransfer = transaction.transferKind == TransferKind.SbpC2C,
            isSbpC2bTransfer = transaction.transferKind == TransferKind.SbpC2B,
            isSbpC2gTransfer = transaction.transferKind == TransferKind.SbpC2GGis,
            receiverPhoneC2C = transaction.sbpC2CTransferInfo?.receiverPhone,
            receiverFioC2C = transaction.sbpC2CTransferInfo?.receiverFio,
            sbpBankNameC2C = transaction.sbpC2CTransferInfo?.bankName,
            sbpOperationIdC2C = transaction.sbpC2CTransferInfo?.sbpOperationId,
            sbpOperationIdC2b = transaction.sbpC2bTransferInfo?.sbpOperationId,
            sbpBankNameC2b = transaction.sbpC2bTransferInfo?.bankName,
            sbpLegalNameC2b = transaction.sbpC2bTransferInfo?.legalName,
            sbpBrandNameC2b = transaction.sbpC2bTransferInfo?.brandName,
            senderNameC2C = transaction.sbpC2CTransferInfo?.senderName,
            senderPhoneC2C = transaction.sbpC2CTransferInfo?.senderPhone,
            isSbpC2BRefund = transaction.transferKind == TransferKind.SbpRefundRcv,
            isSbpC2BReceived = transaction.transferKind == TransferKind.SbpB2CRcv,
            c2BRcvOperId = transaction.sbpOperationInfo?.sbpOperId,
            c2BRcvOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
            c2BRcvOperType = transaction.sbpOperationInfo?.sbpOperType,
            c2BRcvQrcId = transaction.sbpOperationInfo?.sbpQrcId,
            c2BRcvSndTspName = transaction.sbpOperationInfo?.sndTspName,
            c2BRcvSbpName = transaction.sbpOperationInfo?.sbpName,
            c2BRcvSbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
            c2BRcvBankName = transaction.sbpOperationInfo?.bankName,
            c2BRcvSbpPhone = transaction.sbpOperationInfo?.sbpPhone,
            a2cTransferInfoData = A2cTransferInfoData(
                a2cTransferInfoBankName = transaction.a2cTransferInfo?.bankName,
                a2cTransferInfoBankBic = transaction.a2cTransferInfo?.bankBic
            ),
            sbpB2CCBRcvData = SbpB2CCBRcvData(
                isSbpB2CCBRcv = transaction.transferKind == TransferKind.SbpB2CCBRcv,
                sbpB2CCBRcvOperId = transaction.sbpCashbackTransferInfo?.sbpOperId,
                sbpB2CCBRcvOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpB2CCBRcvOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpB2CCBRcvQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sbpB2CCBRcvSndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpB2CCBRcvSbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpB2CCBRcvSbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                sbpB2CCBRcvBankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpB2CCBRcvSbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpC2BCBRfndRcvData = SbpC2bcbRfndRcvData(
                isSbpC2BCBRfndRcv = transaction.transferKind == TransferKind.SbpC2BCBRfndRcv,
                sbpSbpC2BCBRfndRcvOperId = transaction.sbpCashbackTransferInfo?.sbpOperId,
                sbpSbpC2BCBRfndRcvOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpSbpC2BCBRfndRcvOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpSbpC2BCBRfndRcvQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sbpSbpC2BCBRfndRcvSndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpSbpC2BCBRfndRcvSbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpSbpC2BCBRfndRcvSbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                sbpSbpC2BCBRfndRcvBankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpSbpC2BCBRfndRcvSbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpB2CCBSndData = SbpB2CCBSndData(
                isSbpB2CCBSnd = transaction.transferKind == TransferKind.SbpB2CCBSnd,
                sbpB2CCBSndOperId = transaction.sbpOperationInfo?.sbpOperId,
                sbpB2CCBSndOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpB2CCBSndOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpB2CCBSndQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sbpB2CCBSndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpB2CCBSndSbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpB2CCBSndSbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                sbpB2CCBSndBankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpB2CCBSndSbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpC2BCBRfnData = SbpC2bcbRfndData(
                isSbpC2BCBRfnd = transaction.transferKind == TransferKind.SbpC2BCBRfnd,
                sbpC2BCBRfndOperId = transaction.sbpOperationInfo?.sbpOperId,
                sbpC2BCBRfndOperIdForRefund = transaction.sbpOperationInfo?.sbpOperIdForRefund,
                sbpC2BCBRfndOperType = transaction.sbpOperationInfo?.sbpOperType,
                sbpC2BCBRfndQrcId = transaction.sbpOperationInfo?.sbpQrcId,
                sbpC2BCBRfndSndTspName = transaction.sbpCashbackTransferInfo?.sndTspName,
                sbpC2BCBRfndSbpName = transaction.sbpCashbackTransferInfo?.sbpName,
                sbpC2BCBRfndSbpBankBic = transaction.sbpOperationInfo?.sbpBankBic,
                sbpC2BCBRfndBankName = transaction.sbpCashbackTransferInfo?.bankName,
                sbpC2BCBRfndSbpPhone = transaction.sbpOperationInfo?.sbpPhone
            ),
            sbpC2GTransactionData = C2gTransactionsData(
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
            sbpBankNameB2b = transaction.sbpB2BTransferInfo?.getBankName(),
            sbpOperationIdB2b = transaction.sbpB2BTransferInfo?.getSbpOperationId(),
            sbpLegalNameB2b = transaction.sbpB2BTransferInfo?.getLegalName(),
            sbpBrandNameB2b = transaction.sbpB2BTransferInfo?.getBrandName(),
            sbpTotalTaxAmountB2b = transaction.sbpB2BTransferInfo?.getTotalTaxAmount(),
            isSbpB2bTransfer = transaction.transferKind == TransferKind.SbpB2B,
            status = transaction.status,
            formattedAccountNumberForB2bInvoice = (transaction.bankAccountName ?: "") + BankAccount.getMaskedNumber(transaction.bankAccountNumber ?: "") ,
            isSbpC2CDisputSnd = transaction.transferKind == TransferKind.SbpC2CDisputSnd,
            isSbpC2CDisputRcv = transaction.transferKind == TransferKind.SbpC2CDisputRcv,
            isSbpC2BDisputSnd = transaction.transferKind == TransferKind.SbpC2BDisputSnd,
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
                // Purpose visibility first requires a non-empty paymentPurpose string; an empty
                // purpose is hidden whatever the status. Beyond that, only the combination of
                // Received status and CurrencyTransferIncome payment type adds a further
                // condition. Every other status or payment type shows a non-empty purpose.
                DocumentStatus.Received -> when (transaction.paymentType) {
                    // A received currency income hides its purpose only when currencyData is
                    // present and its status equals the literal "None". If currencyData is null,
                    // the safe call yields null, null != "None" is true, and the purpose stays
                    // visible. For example, a Received CurrencyTransferIncome with purpose
                    // "invoice" and currencyData.status "None" is hidden, while the same
                    // transaction with currencyData null is shown.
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
