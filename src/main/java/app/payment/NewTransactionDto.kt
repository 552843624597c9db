/*
 * Holds one transaction record as read from JSON, with each property bound through Gson's
 * @SerializedName to a PascalCase key, and prints it through a hand-written toString.
 * NewTransactionsListDto carries a list of these as its elements. Most properties are nullable, so
 * a consumer must handle an absent key as null; only Id, BankCode and the five By* flags are
 * declared non-null. Nested values such as warnings, invoice and the Sbp transfer blocks are
 * separate types, and their own toString output is spliced into this one's.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

data class NewTransactionDto(

    @SerializedName("Id")
    val transactionId: String,

    @SerializedName("PaymentPurpose")
    val paymentPurpose: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("Nds")
    val nds: String?,
    @SerializedName("Category")
    val category: String?,
    @SerializedName("DocNumber")
    val docNumber: String?,
    @SerializedName("ModDate")
    val modDate: Date?,
    @SerializedName("Date")
    val date: Date?,
    @SerializedName("DelayedDue")
    val delayedDue: Date?,
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("HasChildren")
    val hasChildren: Boolean?,
    @SerializedName("Warnings")
    val warnings: Warnings?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("ObdatorCurrency")
    val obdatorCurrency: String?,
    @SerializedName("CurrencyTransferAmount")
    val currencyTransferAmount: Double?,
    @SerializedName("CreditLineAmount")
    val creditLineAmount: Double?,
    @SerializedName("PaymentType")
    val paymentType: String?,
    @SerializedName("TransferKind")
    val transferKind: String?,
    @SerializedName("InFavorites")
    val inFavorites: Boolean?,
    @SerializedName("FormNumber")
    val formNumber: String?,
    @SerializedName("BankAccountId")
    val bankAccountId: String?,
    @SerializedName("BankAccountName")
    val bankAccountName: String?,
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String?,
    @SerializedName("Actions")
    val actions: List<String>?,
    @SerializedName("FavoriteName")
    val favoriteName: String?,
    @SerializedName("ScheduledAsString")
    val scheduledAsString: String?,
    @SerializedName("BankCode")
    val bankCode: String,
    @SerializedName("CashBackData")
    val cashBackData: CashBackData?,
    @SerializedName("InquiryId")
    val inquiryId: String?,
    @SerializedName("PaymentReasonsV2")
    val paymentReasonsV2: PaymentReasonsV2?,
    @SerializedName("Clarifications")
    val clarifications: List<Clarification>?,
    @SerializedName("CurrencyData")
    val currencyData: CurrencyData?,
    @SerializedName("PaymentName")
    val paymentName: String?,
    @SerializedName("SbpRefundContracts")
    val sbpRefundContracts: List<SbpRefundContractDto>?,
    @SerializedName("A2CTransferInfo")
    val a2cTransferInfo: A2cTransferInfo?,
    @SerializedName("SbpB2CTransferInfo")
    val sbpB2CTransferInfo: SbpB2cTransferInfo?,
    @SerializedName("SbpC2CTransferInfo")
    val sbpC2CTransferInfo: SbpC2cTransferInfo?,
    @SerializedName("SbpC2BTransferInfo")
    val sbpC2BTransferInfo: SbpC2bTransferInfo?,
    @SerializedName("SbpOperationInfo")
    val sbpOperationInfo: SbpOperationInfo?,
    @SerializedName("SbpB2BTransferInfo")
    val sbpB2BTransferInfo: SbpB2BTransferInfo?,
    @SerializedName("SbpC2GTransferInfo")
    val sbpC2GTransferInfo: SbpC2gTransferInfo?,
    @SerializedName("SbpRefundInfo")
    val sbpRefundInfo: String?,
    @SerializedName("CurrFundTransferNotificationInfo")
    val currFundTransferNotificationInfo: CurrencyTransferInfo?,
    @SerializedName("BySbp")
    val bySbp: Boolean,
    @SerializedName("BySbpB2C")
    val bySbpB2C: Boolean,
    @SerializedName("BySbpC2C")
    val bySbpC2C: Boolean,
    @SerializedName("ByA2c")
    val byA2c: Boolean,
    @SerializedName("ByA2cc")
    val byA2cc: Boolean,
    @SerializedName("Pan")
    val pan: String?,
    @SerializedName("Rrn")
    val rrn: String?, // retrieval reference number (RRN)
    @SerializedName("ObdatorData")
    val obdatorData: ObdatorData?,
    @SerializedName("Invoice")
    val invoice: Invoice?,
    @SerializedName("IncomeTypeCode")
    val incomeTypeCode: String?,
    @SerializedName("NotifyRecipientData")
    val notifyRecipientData: NotifyRecipientData?
) {
    // Builds the text by joining one name=value pair per property in declaration order, with a
    // comma and space after each pair except the last. Several labels differ from the property
    // names: transactionId prints as id, sbpRefundContracts as sbpRefunds, sbpC2BTransferInfo as
    // sbpC2bTransferInfo, currFundTransferNotificationInfo as currencyTransferInfo and pan as
    // cardPan, so searches in the output must use these labels. A null prints as the word null and
    // a list prints in brackets, so actions of listOf("a", "b") gives actions=[a, b]. A new
    // constructor property appears here only if it is added by hand.
    override fun toString() =
        "NewTransactionDto(" +
                "id=$transactionId, " +
                "paymentPurpose=$paymentPurpose, " +
                "status=$status, " +
                "nds=$nds, " +
                "category=$category, " +
                "docNumber=$docNumber, " +
                "modDate=$modDate, " +
                "date=$date, " +
                "delayedDue=$delayedDue, " +
                "amount=$amount, " +
                "hasChildren=$hasChildren, " +
                "warnings=$warnings, " +
                "currency=$currency, " +
                "obdatorCurrency=$obdatorCurrency, " +
                "currencyTransferAmount=$currencyTransferAmount, " +
                "creditLineAmount=$creditLineAmount, " +
                "paymentType=$paymentType, " +
                "transferKind=$transferKind, " +
                "inFavorites=$inFavorites, " +
                "formNumber=$formNumber, " +
                "bankAccountId=$bankAccountId, " +
                "bankAccountName=$bankAccountName, " +
                "bankAccountNumber=$bankAccountNumber, " +
                "actions=$actions, " +
                "favoriteName=$favoriteName, " +
                "scheduledAsString=$scheduledAsString, " +
                "bankCode=$bankCode, " +
                "cashBackData=$cashBackData, " +
                "inquiryId=$inquiryId, " +
                "paymentReasonsV2=$paymentReasonsV2, " +
                "clarifications=$clarifications, " +
                "currencyData=$currencyData, " +
                "paymentName=$paymentName, " +
                "sbpRefunds=$sbpRefundContracts, " +
                "a2cTransferInfo=$a2cTransferInfo, " +
                "sbpB2CTransferInfo=$sbpB2CTransferInfo, " +
                "sbpC2CTransferInfo=$sbpC2CTransferInfo, " +
                "sbpC2bTransferInfo=$sbpC2BTransferInfo, " +
                "sbpOperationInfo=$sbpOperationInfo, " +
                "sbpB2BTransferInfo=$sbpB2BTransferInfo, " +
                "sbpC2GTransferInfo=$sbpC2GTransferInfo, " +
                "sbpRefundInfo=$sbpRefundInfo, " +
                "currencyTransferInfo=$currFundTransferNotificationInfo, " +
                "bySbp=$bySbp, " +
                "bySbpB2C=$bySbpB2C, " +
                "bySbpC2C=$bySbpC2C, " +
                "byA2c=$byA2c, " +
                "byA2cc=$byA2cc, " +
                "cardPan=$pan, " +
                "rrn=$rrn, " +
                "obdatorData=$obdatorData, " +
                "invoice=$invoice, " +
                "incomeTypeCode=$incomeTypeCode, " +
                "notifyRecipientData=$notifyRecipientData" +
                ")"
}
