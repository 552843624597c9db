/*
 * Holds a short transaction record that Gson reads from JSON, binding each property to the key in
 * its @SerializedName annotation. Most properties are nullable, so a key that is absent from the
 * payload is left null. bankCode, the seven By* flags and currencyTransferInfo are declared
 * non-null. Nested objects and lists are deserialized into their own types. The two body
 * properties pass id and bankCode to TransactionsListItemDto helpers and compute a fresh value on
 * every read.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Some Kotlin names differ from their JSON keys: Pan maps to cardPan, SbpRefundContracts to
 * sbpRefunds, and CurrFundTransferNotificationInfo to currencyTransferInfo. Because this is a data
 * class, equals, hashCode, toString and copy cover only the constructor properties, not maskedId
 * or unmaskedId.
 */
data class ShortTransactionInfoDto(
    @SerializedName("Id") val id: String?,
    @SerializedName("PaymentPurpose") val paymentPurpose: String?,
    @SerializedName("Status") val status: String?,
    @SerializedName("Category") val category: String?,
    @SerializedName("DocNumber") val docNumber: String?,
    @SerializedName("ModDate") val modDate: Date?,
    @SerializedName("Date") val date: Date?,
    @SerializedName("DelayedDue") val delayedDue: Date?,
    @SerializedName("Amount") val amount: Double?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("ObdatorCurrency") val obdatorCurrency: String?,
    @SerializedName("CurrencyTransferAmount") val currencyTransferAmount: Double?,
    @SerializedName("CreditLineAmount") val creditLineAmount: Double?,
    @SerializedName("PaymentType") val paymentType: String?,
    @SerializedName("TransferKind") val transferKind: String?,
    @SerializedName("InFavorites") val inFavorites: Boolean?,
    @SerializedName("FavoriteName") val favoriteName: String?,
    @SerializedName("FormNumber") val formNumber: String?,
    @SerializedName("Warnings") val warnings: Warnings?,
    @SerializedName("HasChildren") val hasChildren: Boolean?,
    @SerializedName("BankAccountId") val bankAccountId: String?,
    @SerializedName("BankAccountName") val bankAccountName: String?,
    @SerializedName("BankAccountNumber") val bankAccountNumber: String?,
    @SerializedName("ObdatorData") val obdatorData: ObdatorData?,
    @SerializedName("Invoice") val invoice: NewInvoice?,
    @SerializedName("Actions") val actions: List<String>?,
    @SerializedName("ScheduledAsString") val scheduledAsString: String?,
    @SerializedName("BankCode") val bankCode: String,
    @SerializedName("CashBackData") val cashBackData: CashBackData?,
    @SerializedName("Clarifications") val clarifications: List<Clarification>?,
    @SerializedName("PaymentReasonsV2") val paymentReasonsV2: PaymentReasonsV2?,
    @SerializedName("CurrencyData") val currencyData: CurrencyData?,
    @SerializedName("InquiryId") val inquiryId: String?,
    @SerializedName("PaymentName") val paymentName: String?,
    @SerializedName("SbpRefundContracts") val sbpRefunds: List<SbpRefundContractDto>?,
    @SerializedName("SbpRefundInfo") val sbpRefundInfo: String?,
    @SerializedName("A2CTransferInfo") val a2cTransferInfo: A2cTransferInfo?,
    @SerializedName("SbpB2CTransferInfo") val sbpB2CTransferInfo: SbpB2cTransferInfo?,
    @SerializedName("SbpC2CTransferInfo") val sbpC2CTransferInfo: SbpC2cTransferInfo?,
    @SerializedName("SbpC2BTransferInfo") val sbpC2bTransferInfo: SbpC2bTransferInfo?,
    @SerializedName("SbpOperationInfo") val sbpOperationInfo: SbpOperationInfo?,
    @SerializedName("SbpB2BTransferInfo") val sbpB2BTransferInfo: SbpB2BTransferInfo?,
    @SerializedName("SbpC2GTransferInfo") val sbpC2GTransferInfo: SbpC2gTransferInfo?,
    @SerializedName("SbpCashbackTransferInfo") val sbpCashbackTransferInfo: SbpCashbackTransferInfo?,
    @SerializedName("BySbp") val bySbp: Boolean,
    @SerializedName("BySbpB2C") val bySbpB2C: Boolean,
    @SerializedName("BySbpC2C") val bySbpC2C: Boolean,
    @SerializedName("BySbpC2B") val bySbpC2b: Boolean,
    @SerializedName("BySbpC2G") val bySbpC2g: Boolean,
    @SerializedName("ByA2c") val byA2c: Boolean,
    @SerializedName("ByA2cc") val byA2cc: Boolean,
    @SerializedName("Pan") val cardPan: String?,
    @SerializedName("ImportedFrom") val importedFrom: String?,
    @SerializedName("Rrn") val rrn: String?,
    @SerializedName("CurrFundTransferNotificationInfo") val currencyTransferInfo: CurrencyTransferInfo
) {
    // This getter has no backing field, so it is recomputed from the current id and bankCode on
    // each access. A null id is replaced by an empty string, so mobileTransactionUrl always
    // receives a non-null argument.
    val maskedId: String
        get() = TransactionsListItemDto.mobileTransactionUrl(id ?: "", bankCode)

    // This getter uses the same id fallback as maskedId but calls transactionUrl instead of
    // mobileTransactionUrl.
    val unmaskedId: String
        get() = TransactionsListItemDto.transactionUrl(id ?: "", bankCode)
}
