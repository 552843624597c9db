package app.sbp3

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null; purchaseAmount is a String while availableAmount, bankAccountBalance
 * and amount are BigDecimal.
 */
data class SbpRefundInfoResponse(
    /** Наименование отправителя */
    @SerializedName("SenderName")
    val senderName: String,
    /** Номер банковского счета */
    @SerializedName("BankAccountNumber")
    val bankAccountName: String,
    /** Наименование получателя */
    @SerializedName("RecipientName")
    val recipientName: String,
    /** Наименование банка получателя */
    @SerializedName("RecipientBankName")
    val recipientBankName: String,
    /** Сумма покупки */
    @SerializedName("PurchaseAmount")
    val purchaseAmount: String,
    /** Доступная сумма */
    @SerializedName("AvailableAmount")
    val availableAmount: BigDecimal,
    /** Баланс счета */
    @SerializedName("BankAccountBalance")
    val bankAccountBalance: BigDecimal,
    /** Сумма */
    @SerializedName("Amount")
    val amount: BigDecimal
)
