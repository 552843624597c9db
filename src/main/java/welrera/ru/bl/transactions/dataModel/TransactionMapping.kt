package welrera.ru.bl.transactions.dataModel

import app.payment.TransactionInfo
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
 * Only nds, uin and importedFrom are taken from the old transaction, and every other field keeps
 * this model's value. A null uin becomes "0" and a null importedFrom an empty string, while nds is
 * copied as is with no fallback.
 */
fun NewTransactionUiModel.copyWithOldTransaction(oldTransaction: TransactionInfoDto) = copy(
    nds = oldTransaction.nds,
    uin = oldTransaction.uin ?: "0",
    importedFrom = oldTransaction.importedFrom ?: ""
)

// uin, sbpRefundContracts, isDelayed, importedFrom, qrId and comment keep their default values
fun TransactionInfo.toTransactionModel(): NewTransactionUiModel = NewTransactionUiModel(
    transactionId,
    paymentPurpose,
    Money(amount ?: 0.0, currency),
    currency,
    mod_date,
    docNumber ?: "",
    nds = nds,
    date = date ?: Date(0),
    delayed_due = delayed_due,
    currency_amount = currency_amount,
    currency_transfer_amount = currency_transfer_amount,
    credit_line_amount = Money(credit_line_amount ?: 0.0, currency),
    in_favorites = in_favorites == true,
    favorite_name = favorite_name,
    hasChildren = hasChildren == true,
    bank_account_id = bank_account_id,
    bank_account_name = bank_account_name,
    bank_account_number = bank_account_number,
    obdator_data = obdator_data,
    invoice = invoice,
    scheduledAsString = scheduledAsString,
    bankCode = bankCode,
    cashBackData = cashBackData,
    clarifications = clarifications,
    paymentReasons = paymentReasons,
    currencyData = currencyData,
    inquiryId = inquiryId,
    paymentName = paymentName,
    sbpRefundInfo = sbpRefundInfo,
    a2c_transfer_info = a2c_transfer_info,
    sbp_b2c_transfer_info = sbpB2CTransferInfo,
    sbp_c2c_transfer_info = sbpC2CTransferInfo,
    by_sbp = by_sbp == true,
    by_sbp_b2c = by_sbp_b2c == true,
    by_sbp_c2c = by_sbp_c2c == true,
    by_a2c = by_a2c == true,
    by_a2cc = by_a2cc == true,
    pan = pan,
    rrn = rrn,
    currFundTransferNotificationInfo = curr_fund_transfer_notification_info,
    transactionType = TransactionType.fromPaymentType(paymentType, transferKind),
    documentStatus = DocumentStatus.fromValue(status),
    transactionSign = TransactionSign.fromValue(category ?: "Credit"),
    formType = FormType.values().firstOrNull { it.value == formNumber } ?: FormType.NONE,
    transferKind = TransferKind.fromValue(transferKind),
    warning = warnings?.toWarning(),
    actions = actions?.map { ActionType.fromValue(it) }?.toMutableSet() ?: LinkedHashSet(),
    snapshots = sbp_refund_contracts?.map { TransactionSnapshot.fromDto(it) } ?: listOf(),
    incomeTypeCode = income_type_code,
    notifyRecipientData = notify_recipient_data
)
