/*
 * Converts a transaction DTO into the UI model, and refreshes a UI model with fields from an older
 * transaction record. toTransactionModel copies most DTO fields straight across and fills the
 * gaps. A null amount or credit line becomes 0.0 in the DTO's currency, a missing document number
 * becomes an empty string, a missing date becomes Date(0), and a missing category is read as
 * "Credit". The favourite and children flags are true only when the DTO holds true, so null counts
 * as false. A form number matching no FormType value yields FormType.NONE. Absent actions or
 * refund contracts become an empty set or list, so callers get non-null collections.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.NewTransactionDto
import app.payment.TransactionInfoDto
import app.payment.TransactionSign
import app.payments2.ActionType
import app.payments2.FormType
import app.payments2.TransactionType
import app.payments2.TransferKind
import documents.status.DocumentStatus
import welrera.ru.utils.Money
import java.util.Date
import java.util.LinkedHashSet

/**
 * Only nds, uin and importedFrom are taken from the old record, with uin falling back to "0" and
 * importedFrom to an empty string. Every other field keeps the receiver's value.
 */
fun NewTransactionUiModel.copyWithOldTransaction(oldTransaction: TransactionInfoDto) = copy(
    nds = oldTransaction.nds,
    uin = oldTransaction.uin ?: "0",
    importedFrom = oldTransaction.importedFrom ?: ""
)

// uin, isUrgent, importedFrom, qrId and payerInn keep their default values
fun NewTransactionDto.toTransactionModel(): NewTransactionUiModel = NewTransactionUiModel(
    transactionId,
    paymentPurpose,
    Money(amount ?: 0.0, currency),
    currency,
    modDate,
    docNumber ?: "",
    nds = nds,
    date = date ?: Date(0),
    delayedDue = delayedDue,
    obdatorCurrency = obdatorCurrency,
    currencyTransferAmount = currencyTransferAmount,
    creditLineAmount = Money(creditLineAmount ?: 0.0, currency),
    inFavorites = inFavorites == true,
    favoriteName = favoriteName,
    hasChildren = hasChildren == true,
    bankAccountId = bankAccountId,
    bankAccountName = bankAccountName,
    bankAccountNumber = bankAccountNumber,
    obdatorData = obdatorData,
    invoice = invoice,
    scheduledAsString = scheduledAsString,
    bankCode = bankCode,
    cashBackData = cashBackData,
    clarifications = clarifications,
    paymentReasonsV2 = paymentReasonsV2,
    currencyData = currencyData,
    inquiryId = inquiryId,
    paymentName = paymentName,
    sbpRefundInfo = sbpRefundInfo,
    a2cTransferInfo = a2cTransferInfo,
    sbpB2CTransferInfo = sbpB2CTransferInfo,
    sbpC2CTransferInfo = sbpC2CTransferInfo,
    bySbp = bySbp,
    bySbpB2C = bySbpB2C,
    bySbpC2C = bySbpC2C,
    byA2c = byA2c,
    byA2cc = byA2cc,
    cardPan = pan,
    rrn = rrn,
    currencyTransferInfo = currFundTransferNotificationInfo,
    paymentType = TransactionType.resolve(paymentType, transferKind),
    status = DocumentStatus.fromValue(status),
    category = TransactionSign.fromValue(category ?: "Credit"),
    formNumber = FormType.values().firstOrNull { it.value == formNumber } ?: FormType.NONE,
    transferKind = TransferKind.fromValue(transferKind),
    warnings = warnings?.toWarning(),
    actions = actions?.map { ActionType.findByValue(it) }?.toMutableSet() ?: LinkedHashSet(),
    sbpRefunds = sbpRefundContracts?.map { TransactionSnapshot.fromDto(it) } ?: listOf(),
    incomeTypeCode = incomeTypeCode,
    notifyRecipientData = notifyRecipientData
)
