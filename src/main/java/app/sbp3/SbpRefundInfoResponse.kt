package app.sbp3

import java.math.BigDecimal

/**
 * All fields are non-null; purchaseAmount is a String while availableAmount, bankAccountBalance
 * and amount are BigDecimal.
 */
data class SbpRefundInfoResponse(
    /** Наименование отправителя */
    @F1.c("SenderName")
    val senderName: String,
    /** Номер банковского счета */
    @F1.c("BankAccountNumber")
    val bankAccountName: String,
    /** Наименование получателя */
    @F1.c("RecipientName")
    val recipientName: String,
    /** Наименование банка получателя */
    @F1.c("RecipientBankName")
    val recipientBankName: String,
    /** Сумма покупки */
    @F1.c("PurchaseAmount")
    val purchaseAmount: String,
    /** Доступная сумма */
    @F1.c("AvailableAmount")
    val availableAmount: BigDecimal,
    /** Баланс счета */
    @F1.c("BankAccountBalance")
    val bankAccountBalance: BigDecimal,
    /** Сумма */
    @F1.c("Amount")
    val amount: BigDecimal
)
