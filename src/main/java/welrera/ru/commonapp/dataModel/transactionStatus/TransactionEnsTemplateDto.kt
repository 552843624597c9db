/*
 * Holds one payment template as a transaction-status record and maps it to and from JSON with
 * Gson, where each property is bound to a capitalized JSON key through its SerializedName
 * annotation. The fields cover notification settings, favorites, payer and receiver data, the
 * amount, tax and budget details, document number and date, and nested communal and third-party
 * tax blocks. Being a data class, it supplies value equality and copy for changing single fields.
 */
package welrera.ru.commonapp.dataModel.transactionStatus

import com.google.gson.annotations.SerializedName

/**
 * Six parameters (sendAttention, inFavorites, recieverDto, manualEditDocNumber,
 * communalPaymentInfo, taxThirdPerson) have no default, so Kotlin generates no no-argument
 * constructor. The empty-string and zero defaults therefore take effect when the class is built in
 * code, not necessarily when Gson fills it from JSON. Amount is an Int while CreditLineAmount is a
 * Double, and the JSON key "Reciever" is spelled as written, so renaming it changes the wire
 * format.
 */
data class TransactionEnsTemplateDto(
        @SerializedName("SendAttention")
        val sendAttention: Boolean,
        @SerializedName("SendAttentionEmail")
        val sendAttentionEmail: String = "",
        @SerializedName("SendAttentionMessage")
        val sendAttentionMessage: String = "",
        @SerializedName("FavoriteFromId")
        val favoriteFromId: String = "",
        @SerializedName("InFavorites")
        val inFavorites: Boolean,
        @SerializedName("FavoriteName")
        val favoriteName: String = "",
        @SerializedName("PayerKpp")
        val payerKpp: String = "",
        @SerializedName("PayerInn")
        val payerInn: String = "",
        @SerializedName("UrgentType")
        val urgentType: Int = 0,
        @SerializedName("PaymentType")
        val paymentType: String = "",
        @SerializedName("Reciever")
        val recieverDto: ReceiverDto,
        @SerializedName("FromAccount")
        val fromAccount: String = "",
        @SerializedName("Amount")
        val amount: Int = 0,
        @SerializedName("NDS")
        val NDS: String = "",
        @SerializedName("PaymentPurpose")
        val paymentPurpose: String = "",
        @SerializedName("PayerStatus")
        val payerStatus: String = "",
        @SerializedName("KBK")
        val KBK: String = "",
        @SerializedName("OKTMO")
        val OKTMO: String = "",
        @SerializedName("PaymentReason")
        val paymentReason: String = "",
        @SerializedName("TaxPeriod")
        val taxPeriod: String = "",
        @SerializedName("TaxMonth")
        val taxMonth: String = "",
        @SerializedName("TaxYear")
        val taxYear: String = "",
        @SerializedName("TaxDocumentNumber")
        val taxDocumentNumber: String = "",
        @SerializedName("TaxDocumentDate")
        val taxDocumentDate: String = "",
        @SerializedName("UIN")
        val UIN: String = "",
        @SerializedName("CustomCode")
        val customCode: String = "",
        @SerializedName("Currency")
        val currency: String = "",
        @SerializedName("DocNumber")
        val docNumber: String = "",
        @SerializedName("DocDate")
        val docDate: String = "",
        @SerializedName("ManualEditDocNumber")
        val manualEditDocNumber: Boolean,
        @SerializedName("CommunalPaymentInfo")
        val communalPaymentInfo: CommunalPaymentInfoDto,
        @SerializedName("ImportedFrom")
        val importedFrom: String = "",
        @SerializedName("TaxThirdPerson")
        val taxThirdPerson: TaxThirdPersonDto,
        @SerializedName("CreditLineAmount")
        val creditLineAmount: Double = 0.0,
        @SerializedName("DelayedDue")
        val delayedDue: String = "",
        @SerializedName("RegularPaymentId")
        val regularPaymentId: String = "",
        @SerializedName("IncomeTypeCode")
        val incomeTypeCode: String = ""
)
