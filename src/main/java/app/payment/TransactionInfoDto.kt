/*
 * Holds one payment transaction as read from or written to JSON through Gson, with each Kotlin
 * property bound to a PascalCase key by its SerializedName annotation. Gson builds the object
 * through the no-argument constructor and then sets the mutable properties it finds. Any key
 * missing from the payload keeps its initializer: null for every property except bankCode, which
 * keeps its empty default. Nested objects and lists are handled by their own types. equals,
 * hashCode and toString walk the stored properties in one fixed order. The bankScopedId getter
 * derives a key from id and bankCode on demand and does not store it, so it is not part of the
 * JSON or of equality.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A plain mutable class rather than a data class, so equality, hashing and printing come only from
 * the hand-written overrides below. Every property is a var, and hashCode reads the current
 * values. An instance used as a key in a hash-based collection must therefore not be changed while
 * stored, or later lookups will miss it.
 */
class TransactionInfoDto {
    /**
     * The key string in each annotation, not the Kotlin property name, decides what Gson reads and
     * writes. A property can be renamed freely, but editing its key string silently stops that
     * value from being mapped. id is also the input to bankScopedId, which passes a null id on as
     * an empty string.
     */
    @SerializedName("Id")
    var id: String? = null

    /**
     * Date-typed properties such as this one are converted by the date handling of the Gson
     * instance in use, which is set up outside this class. equals compares them with Date.equals,
     * which holds only for the same millisecond instant.
     */
    @SerializedName("ModDate")
    var modDate: Date? = null

    @SerializedName("PaymentType")
    var paymentType: String? = null

    @SerializedName("AuthorId")
    var authorId: String? = null

    @SerializedName("CompanyInn")
    var companyInn: String? = null

    @SerializedName("CompanyKpp")
    var companyKpp: String? = null

    @SerializedName("Date")
    var date: Date? = null

    @SerializedName("TransferKind")
    var transferKind: String? = null

    @SerializedName("Status")
    var status: String? = null

    @SerializedName("ObdatorBankAccountStatus")
    var obdatorBankAccountStatus: String? = null

    @SerializedName("BankAccountStatus")
    var bankAccountStatus: String? = null

    @SerializedName("Category")
    var category: String? = null

    @SerializedName("DelayedDue")
    var delayedDue: Date? = null

    /**
     * The full and short names are stored as two independent values, and nothing in this class
     * derives one from the other.
     */
    @SerializedName("ObdatorName")
    var obdatorName: String? = null

    @SerializedName("ObdatorShortName")
    var obdatorShortName: String? = null

    @SerializedName("Currency")
    var currency: String? = null

    /**
     * Amounts arrive as nullable Double, so a missing amount stays null instead of becoming zero,
     * and callers must tell the two apart. amountForCreditToCurrentAccount further down is kept as
     * text instead.
     */
    @SerializedName("Amount")
    var amount: Double? = null

    @SerializedName("CreditLineAmount")
    var creditLineAmount: Double? = null

    @SerializedName("BankAccountId")
    var bankAccountId: String? = null

    @SerializedName("BankAccountCategory")
    var bankAccountCategory: String? = null

    @SerializedName("BankAccountNumber")
    var bankAccountNumber: String? = null

    @SerializedName("BankAccountName")
    var bankAccountName: String? = null

    @SerializedName("PaymentPurpose")
    var paymentPurpose: String? = null

    @SerializedName("IncomeTypeCode")
    var incomeTypeCode: String? = null

    /**
     * Boolean flags here are nullable and so have three states: true, false, and null when the key
     * was absent or null in the JSON. A test written as == true treats null as false, while !=
     * false treats it as true.
     */
    @SerializedName("InFavorites")
    var inFavorites: Boolean? = null

    @SerializedName("ObdatorId")
    var obdatorId: String? = null

    @SerializedName("DocNumber")
    var docNumber: String? = null

    @SerializedName("ObdatorBankId")
    var obdatorBankId: String? = null

    /**
     * The Obdator-prefixed account properties are separate values from the unprefixed BankAccount
     * ones. Nothing in this class links the two groups or copies between them.
     */
    @SerializedName("ObdatorBankAccountId")
    var obdatorBankAccountId: String? = null

    @SerializedName("ObdatorBankAccountCategory")
    var obdatorBankAccountCategory: String? = null

    @SerializedName("ObdatorBankAccountName")
    var obdatorBankAccountName: String? = null

    @SerializedName("ObdatorBankAccountNumber")
    var obdatorBankAccountNumber: String? = null

    @SerializedName("ObdatorBankStatus")
    var obdatorBankStatus: String? = null

    @SerializedName("CurrencyTransferAmount")
    var currencyTransferAmount: Double? = null

    /**
     * The JSON key keeps the spelling MailToBankSended while the property is named mailToBankSent.
     * toString prints the key spelling as its label, so logs show mailToBankSended.
     */
    @SerializedName("MailToBankSended")
    var mailToBankSent: Boolean? = null

    /**
     * Declared as String, not Boolean, so the value is kept as whatever text the payload carries.
     * Any check against it has to be a string comparison.
     */
    @SerializedName("HasIdInOuterService")
    var hasIdInOuterService: String? = null

    @SerializedName("InquiryId")
    var inquiryId: String? = null

    @SerializedName("LastEditWithRootFirmware")
    var lastEditWithRootFirmware: String? = null

    @SerializedName("BankAccountExternalCategory")
    var bankAccountExternalCategory: String? = null

    @SerializedName("ObdatorBankAccountExternalCategory")
    var obdatorBankAccountExternalCategory: String? = null

    /**
     * children holds plain strings and parentId a single string. equals compares children with
     * List.equals, so the same entries in a different order make two instances unequal.
     */
    @SerializedName("Children")
    var children: List<String>? = null

    @SerializedName("ParentId")
    var parentId: String? = null

    @SerializedName("Signed")
    var signed: Boolean? = null

    @SerializedName("HasError")
    var hasError: Boolean? = null

    @SerializedName("ObdatorCurrency")
    var obdatorCurrency: String? = null

    /**
     * lastError and the other properties typed with classes such as DocCheck, ScheduledDateRequest
     * or CashBackData are filled by Gson as instances of those types. equals and hashCode here
     * delegate to those types' own equals and hashCode, so how much of their content counts
     * depends on how each type defines them.
     */
    @SerializedName("LastError")
    var lastError: LastError? = null

    /**
     * favoriteName is stored independently of the inFavorites flag, and this class does not
     * require one to be set when the other is.
     */
    @SerializedName("FavoriteName")
    var favoriteName: String? = null
    @SerializedName("ImportedFrom")
    var importedFrom: String? = null
    @SerializedName("ObdatorInn")
    var obdatorInn: String? = null
    @SerializedName("ObdatorKpp")
    var obdatorKpp: String? = null
    @SerializedName("ObdatorBankName")
    var obdatorBankName: String? = null
    @SerializedName("ObdatorBankBic")
    var obdatorBankBic: String? = null
    @SerializedName("Nds")
    var nds: String? = null
    @SerializedName("FormNumber")
    var formNumber: String? = null
    @SerializedName("CurrFundTransferNotificationStatus")
    var currFundTransferNotificationStatus: String? = null
    /**
     * The two end dates are Date-typed and converted like modDate, while the status and error
     * properties around them stay plain strings.
     */
    @SerializedName("CurrFundTransferNotificationEndDate")
    var currFundTransferNotificationEndDate: Date? = null
    @SerializedName("DebetClarificationEndDate")
    var debetClarificationEndDate: Date? = null
    @SerializedName("DebetClarificationErrorInfo")
    var debetClarificationErrorInfo: String? = null
    @SerializedName("DebetClarificationErrorInfoForPayer")
    var debetClarificationErrorInfoForPayer: String? = null
    @SerializedName("DebetClarificationErrorType")
    var debetClarificationErrorType: String? = null
    @SerializedName("SendAttention")
    var sendAttention: Boolean? = null
    @SerializedName("DocChecked")
    var docChecked: DocCheck? = null
    @SerializedName("RegularPayment")
    var regularPayment: ScheduledDateRequest? = null
    //Статус платежа - Некорректен
    @SerializedName("DeclineInfo")
    var declineInfo: String? = null

    /*Дополнение к документу "Поручение" при оформлении платежа в бюджет о налогах*/
    @SerializedName("Uin")
    var uin: String? = null
    /**
     * PayerStatus through TaxDocumentDate continue the tax block marked above, and all of them are
     * strings, including TaxMonth, TaxYear and TaxDocumentDate. No number or date parsing happens
     * on them during deserialization, so any such check falls to the code that reads them.
     */
    @SerializedName("PayerStatus")
    var payerStatus: String? = null
    @SerializedName("Kbk")
    var kbk: String? = null
    @SerializedName("Oktmo")
    var oktmo: String? = null
    @SerializedName("PaymentReason")
    var paymentReason: String? = null
    @SerializedName("TaxPeriod")
    var taxPeriod: String? = null
    @SerializedName("TaxMonth")
    var taxMonth: String? = null
    @SerializedName("TaxYear")
    var taxYear: String? = null
    @SerializedName("CustomCode")
    var customCode: String? = null
    @SerializedName("TaxDocumentNumber")
    var taxDocumentNumber: String? = null
    @SerializedName("TaxDocumentDate")
    var taxDocumentDate: String? = null

    /**
     * The attention email and message are separate strings next to the Boolean sendAttention flag.
     * This class does not check that they are set together.
     */
    @SerializedName("SendAttentionEmail")
    var sendAttentionEmail: String? = null
    @SerializedName("SendAttentionMessage")
    var sendAttentionMessage: String? = null

    @SerializedName("ObdatorBankSwift")
    var obdatorBankSwift: String? = null
    @SerializedName("ObdatorAddress")
    var obdatorAddress: String? = null
    @SerializedName("ObdatorBankCorrespondentSwift")
    var obdatorBankCorrespondentSwift: String? = null
    /**
     * The key is spelled ComissionBankAccountId with one m, while the property uses two. toString
     * labels it with the one-m key spelling.
     */
    @SerializedName("ComissionBankAccountId")
    var commissionBankAccountId: String? = null
    @SerializedName("CurrencyOperationCode")
    var currencyOperationCode: String? = null
    @SerializedName("ObdatorCountry")
    var obdatorCountry: String? = null
    @SerializedName("ObdatorCity")
    var obdatorCity:String? = null
    /**
     * Unlike date, modDate and delayedDue, currencyDate is declared as String. It bypasses Gson's
     * date handling, and equals compares the raw text.
     */
    @SerializedName("CurrencyDate")
    var currencyDate:String? = null
    @SerializedName("ObdatorBankCorrespondentId")
    var obdatorBankCorrespondentId: String? = null
    @SerializedName("ObdatorBankCorrespondentAccountNumber")
    var obdatorBankCorrespondentAccountNumber: String? = null
    @SerializedName("ObdatorBankCorrespondentName")
    var obdatorBankCorrespondentName: String? = null
    /**
     * paymentReasonDocs and clarifications are lists of nested objects. Each is compared element
     * by element, in order, by List.equals, which calls the element type's equals.
     */
    @SerializedName("PaymentReasonDocs")
    var paymentReasonDocs: List<PaymentReasonDoc>? = null
    @SerializedName("TransactionInProcess")
    var transactionInProcess: Boolean? = null
    /**
     * Kept as String while amount, creditLineAmount and currencyTransferAmount are Double, so the
     * caller must convert it before any arithmetic.
     */
    @SerializedName("AmountForCreditToCurrentAccount")
    var amountForCreditToCurrentAccount: String? = null
    /**
     * Представляет тип списания комиссии.
     */
    @SerializedName("ChargesType")
    var chargesType: String? = null
    @SerializedName("Clarifications")
    var clarifications: List<Clarification>? = null

    @SerializedName("IsExpiredClarify")
    var isExpiredClarify: Boolean? = null

    @SerializedName("TaxThirdPersonInn")
    var taxThirdPersonInn: String? = null

    @SerializedName("TaxThirdPersonKpp")
    var taxThirdPersonKpp: String? = null

    @SerializedName("TaxThirdPersonName")
    var taxThirdPersonName: String? = null

    /**
     * actualObdator and communalPaymentInfo are single nested objects and are null when their keys
     * are absent.
     */
    @SerializedName("ActualObdator")
    var actualObdator: TransactionActualObdator? = null

    @SerializedName("CommunalPaymentInfo")
    var communalPaymentInfo: TransactionCommunalPaymentInfo? = null

    /**
     * The only property with a non-null type. Its empty-string initializer stays when the payload
     * lacks BankCode, because the constructor runs before Gson sets fields. hashCode reads it
     * directly rather than through the null fallback used for the other properties.
     */
    @SerializedName("BankCode")
    var bankCode: String = ""

    @SerializedName("CashBackData")
    var cashBackData: CashBackData? = null

    /**
     * Computed on every read from the current id and bankCode by calling
     * TransactionsListItemDto.mobileTransactionUrl. A null id is replaced by an empty string
     * before the call, so this getter does not throw on a missing id. It has no backing field, so
     * Gson ignores it and it is left out of equals, hashCode and toString.
     */
    val bankScopedId: String
        get() = TransactionsListItemDto.mobileTransactionUrl(id ?: "", bankCode)

    /**
     * Compares the stored properties one at a time and returns false at the first mismatch, so the
     * cost depends on how early two instances differ. Two instances that differ only in
     * cashBackData are checked through every earlier property first. Each test uses Kotlin !=,
     * which is null-safe: two nulls are equal, and null against a value is unequal.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference skips all property checks.
        if (this === other) return true
        // The class is final, so this is-check admits only TransactionInfoDto itself. It also
        // returns false for null, because null is not an instance of any type.
        if (other !is TransactionInfoDto) return false
        // These checks follow the same order as the terms in hashCode. Keep the two lists in step
        // whenever a property is added or removed, so that equal instances still hash alike.
        if (id != other.id) return false
        if (modDate != other.modDate) return false
        if (paymentType != other.paymentType) return false
        if (authorId != other.authorId) return false
        if (companyInn != other.companyInn) return false
        if (companyKpp != other.companyKpp) return false
        if (date != other.date) return false
        if (transferKind != other.transferKind) return false
        if (status != other.status) return false
        if (obdatorBankAccountStatus != other.obdatorBankAccountStatus) return false
        if (bankAccountStatus != other.bankAccountStatus) return false
        if (category != other.category) return false
        if (delayedDue != other.delayedDue) return false
        if (obdatorName != other.obdatorName) return false
        if (obdatorShortName != other.obdatorShortName) return false
        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (creditLineAmount != other.creditLineAmount) return false
        if (bankAccountId != other.bankAccountId) return false
        if (bankAccountCategory != other.bankAccountCategory) return false
        if (bankAccountNumber != other.bankAccountNumber) return false
        if (bankAccountName != other.bankAccountName) return false
        if (paymentPurpose != other.paymentPurpose) return false
        if (incomeTypeCode != other.incomeTypeCode) return false
        if (inFavorites != other.inFavorites) return false
        if (obdatorId != other.obdatorId) return false
        if (docNumber != other.docNumber) return false
        if (obdatorBankId != other.obdatorBankId) return false
        if (obdatorBankAccountId != other.obdatorBankAccountId) return false
        if (obdatorBankAccountCategory != other.obdatorBankAccountCategory) return false
        if (obdatorBankAccountName != other.obdatorBankAccountName) return false
        if (obdatorBankAccountNumber != other.obdatorBankAccountNumber) return false
        if (obdatorBankStatus != other.obdatorBankStatus) return false
        if (currencyTransferAmount != other.currencyTransferAmount) return false
        if (mailToBankSent != other.mailToBankSent) return false
        if (hasIdInOuterService != other.hasIdInOuterService) return false
        if (inquiryId != other.inquiryId) return false
        if (lastEditWithRootFirmware != other.lastEditWithRootFirmware) return false
        if (bankAccountExternalCategory != other.bankAccountExternalCategory) return false
        if (obdatorBankAccountExternalCategory != other.obdatorBankAccountExternalCategory) return false
        if (children != other.children) return false
        if (parentId != other.parentId) return false
        if (signed != other.signed) return false
        if (hasError != other.hasError) return false
        if (obdatorCurrency != other.obdatorCurrency) return false
        if (lastError != other.lastError) return false
        if (favoriteName != other.favoriteName) return false
        if (importedFrom != other.importedFrom) return false
        if (obdatorInn != other.obdatorInn) return false
        if (obdatorKpp != other.obdatorKpp) return false
        if (obdatorBankName != other.obdatorBankName) return false
        if (obdatorBankBic != other.obdatorBankBic) return false
        if (nds != other.nds) return false
        if (formNumber != other.formNumber) return false
        if (currFundTransferNotificationStatus != other.currFundTransferNotificationStatus) return false
        if (currFundTransferNotificationEndDate != other.currFundTransferNotificationEndDate) return false
        if (debetClarificationEndDate != other.debetClarificationEndDate) return false
        if (debetClarificationErrorInfo != other.debetClarificationErrorInfo) return false
        if (debetClarificationErrorInfoForPayer != other.debetClarificationErrorInfoForPayer) return false
        if (debetClarificationErrorType != other.debetClarificationErrorType) return false
        if (sendAttention != other.sendAttention) return false
        if (docChecked != other.docChecked) return false
        if (regularPayment != other.regularPayment) return false
        if (declineInfo != other.declineInfo) return false
        if (uin != other.uin) return false
        if (payerStatus != other.payerStatus) return false
        if (kbk != other.kbk) return false
        if (oktmo != other.oktmo) return false
        if (paymentReason != other.paymentReason) return false
        if (taxPeriod != other.taxPeriod) return false
        if (taxMonth != other.taxMonth) return false
        if (taxYear != other.taxYear) return false
        if (customCode != other.customCode) return false
        if (taxDocumentNumber != other.taxDocumentNumber) return false
        if (taxDocumentDate != other.taxDocumentDate) return false
        if (sendAttentionEmail != other.sendAttentionEmail) return false
        if (sendAttentionMessage != other.sendAttentionMessage) return false
        if (obdatorBankSwift != other.obdatorBankSwift) return false
        if (commissionBankAccountId != other.commissionBankAccountId) return false
        if (currencyOperationCode != other.currencyOperationCode) return false
        if (obdatorCountry != other.obdatorCountry) return false
        if (obdatorCity != other.obdatorCity) return false
        if (obdatorAddress != other.obdatorAddress) return false
        if (obdatorBankCorrespondentId != other.obdatorBankCorrespondentId) return false
        if (obdatorBankCorrespondentAccountNumber != other.obdatorBankCorrespondentAccountNumber) return false
        if (obdatorBankCorrespondentName != other.obdatorBankCorrespondentName) return false
        if (obdatorBankCorrespondentSwift != other.obdatorBankCorrespondentSwift) return false
        if (currencyDate != other.currencyDate) return false
        if (paymentReasonDocs != other.paymentReasonDocs) return false
        if (transactionInProcess != other.transactionInProcess) return false
        if (amountForCreditToCurrentAccount != other.amountForCreditToCurrentAccount) return false
        if (chargesType != other.chargesType) return false
        if (clarifications != other.clarifications) return false
        if (isExpiredClarify != other.isExpiredClarify) return false
        if (taxThirdPersonInn != other.taxThirdPersonInn) return false
        if (taxThirdPersonKpp != other.taxThirdPersonKpp) return false
        if (taxThirdPersonName != other.taxThirdPersonName) return false
        if (actualObdator != other.actualObdator) return false
        if (communalPaymentInfo != other.communalPaymentInfo) return false
        // bankCode takes part in equality, so two instances with the same id but different bank
        // codes compare unequal.
        if (bankCode != other.bankCode) return false
        if (cashBackData != other.cashBackData) return false

        // Reached only when every listed property matched.
        return true
    }

    /**
     * Folds the same properties as equals into one Int, multiplying the running value by 31 and
     * then adding the next property's hash. A null property contributes 0. Int overflow wraps
     * around silently, which is acceptable because only agreement with equals matters, not the
     * size of the number.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // Worked example: if id hashes to 5 and modDate is null, result becomes 31 * 5 + 0 = 155.
        // A null paymentType on the next line then gives 31 * 155 + 0 = 4805. Each step weights
        // earlier properties by another factor of 31, so swapping two lines changes the result.
        result = 31 * result + (modDate?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (authorId?.hashCode() ?: 0)
        result = 31 * result + (companyInn?.hashCode() ?: 0)
        result = 31 * result + (companyKpp?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (transferKind?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountStatus?.hashCode() ?: 0)
        result = 31 * result + (bankAccountStatus?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (delayedDue?.hashCode() ?: 0)
        result = 31 * result + (obdatorName?.hashCode() ?: 0)
        result = 31 * result + (obdatorShortName?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (creditLineAmount?.hashCode() ?: 0)
        result = 31 * result + (bankAccountId?.hashCode() ?: 0)
        result = 31 * result + (bankAccountCategory?.hashCode() ?: 0)
        result = 31 * result + (bankAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (bankAccountName?.hashCode() ?: 0)
        result = 31 * result + (paymentPurpose?.hashCode() ?: 0)
        result = 31 * result + (incomeTypeCode?.hashCode() ?: 0)
        result = 31 * result + (inFavorites?.hashCode() ?: 0)
        result = 31 * result + (obdatorId?.hashCode() ?: 0)
        result = 31 * result + (docNumber?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankId?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountId?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountCategory?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountName?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankStatus?.hashCode() ?: 0)
        result = 31 * result + (currencyTransferAmount?.hashCode() ?: 0)
        result = 31 * result + (mailToBankSent?.hashCode() ?: 0)
        result = 31 * result + (hasIdInOuterService?.hashCode() ?: 0)
        result = 31 * result + (inquiryId?.hashCode() ?: 0)
        result = 31 * result + (lastEditWithRootFirmware?.hashCode() ?: 0)
        result = 31 * result + (bankAccountExternalCategory?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankAccountExternalCategory?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (signed?.hashCode() ?: 0)
        result = 31 * result + (hasError?.hashCode() ?: 0)
        result = 31 * result + (obdatorCurrency?.hashCode() ?: 0)
        result = 31 * result + (lastError?.hashCode() ?: 0)
        result = 31 * result + (favoriteName?.hashCode() ?: 0)
        result = 31 * result + (importedFrom?.hashCode() ?: 0)
        result = 31 * result + (obdatorInn?.hashCode() ?: 0)
        result = 31 * result + (obdatorKpp?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankName?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankBic?.hashCode() ?: 0)
        result = 31 * result + (nds?.hashCode() ?: 0)
        result = 31 * result + (formNumber?.hashCode() ?: 0)
        result = 31 * result + (currFundTransferNotificationStatus?.hashCode() ?: 0)
        result = 31 * result + (currFundTransferNotificationEndDate?.hashCode() ?: 0)
        result = 31 * result + (debetClarificationEndDate?.hashCode() ?: 0)
        result = 31 * result + (debetClarificationErrorInfo?.hashCode() ?: 0)
        result = 31 * result + (debetClarificationErrorInfoForPayer?.hashCode() ?: 0)
        result = 31 * result + (debetClarificationErrorType?.hashCode() ?: 0)
        result = 31 * result + (sendAttention?.hashCode() ?: 0)
        result = 31 * result + (docChecked?.hashCode() ?: 0)
        result = 31 * result + (regularPayment?.hashCode() ?: 0)
        result = 31 * result + (declineInfo?.hashCode() ?: 0)
        result = 31 * result + (uin?.hashCode() ?: 0)
        result = 31 * result + (payerStatus?.hashCode() ?: 0)
        result = 31 * result + (kbk?.hashCode() ?: 0)
        result = 31 * result + (oktmo?.hashCode() ?: 0)
        result = 31 * result + (paymentReason?.hashCode() ?: 0)
        result = 31 * result + (taxPeriod?.hashCode() ?: 0)
        result = 31 * result + (taxMonth?.hashCode() ?: 0)
        result = 31 * result + (taxYear?.hashCode() ?: 0)
        result = 31 * result + (customCode?.hashCode() ?: 0)
        result = 31 * result + (taxDocumentNumber?.hashCode() ?: 0)
        result = 31 * result + (taxDocumentDate?.hashCode() ?: 0)
        result = 31 * result + (sendAttentionEmail?.hashCode() ?: 0)
        result = 31 * result + (sendAttentionMessage?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankSwift?.hashCode() ?: 0)
        result = 31 * result + (commissionBankAccountId?.hashCode() ?: 0)
        result = 31 * result + (currencyOperationCode?.hashCode() ?: 0)
        result = 31 * result + (obdatorCountry?.hashCode() ?: 0)
        result = 31 * result + (obdatorCity?.hashCode() ?: 0)
        result = 31 * result + (obdatorAddress?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankCorrespondentId?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankCorrespondentAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankCorrespondentName?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankCorrespondentSwift?.hashCode() ?: 0)
        result = 31 * result + (currencyDate?.hashCode() ?: 0)
        result = 31 * result + (paymentReasonDocs?.hashCode() ?: 0)
        result = 31 * result + (transactionInProcess?.hashCode() ?: 0)
        result = 31 * result + (amountForCreditToCurrentAccount?.hashCode() ?: 0)
        result = 31 * result + (chargesType?.hashCode() ?: 0)
        result = 31 * result + (clarifications?.hashCode() ?: 0)
        result = 31 * result + (isExpiredClarify?.hashCode() ?: 0)
        result = 31 * result + (taxThirdPersonInn?.hashCode() ?: 0)
        result = 31 * result + (taxThirdPersonKpp?.hashCode() ?: 0)
        result = 31 * result + (taxThirdPersonName?.hashCode() ?: 0)
        result = 31 * result + (actualObdator?.hashCode() ?: 0)
        result = 31 * result + (communalPaymentInfo?.hashCode() ?: 0)
        // No null fallback here, because bankCode is declared as a non-null String.
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + (cashBackData?.hashCode() ?: 0)
        // The value changes whenever any included var changes, so it must not be cached on the
        // instance.
        return result
    }

    /**
     * Builds one line listing each property as name=value. Nested objects and lists print through
     * their own toString, and null properties print as null.
     */
    override fun toString(): String {
        // Two labels follow the JSON key spelling rather than the property name: mailToBankSended
        // and comissionBankAccountId. The string carries every account number, name, tax
        // identifier and address held in the properties, so anything that logs it receives all of
        // them.
        return "TransactionInfoDto(id=$id, modDate=$modDate, paymentType=$paymentType, authorId=$authorId, companyInn=$companyInn, companyKpp=$companyKpp, date=$date, transferKind=$transferKind, status=$status, obdatorBankAccountStatus=$obdatorBankAccountStatus, bankAccountStatus=$bankAccountStatus, category=$category, delayedDue=$delayedDue, obdatorName=$obdatorName, obdatorShortName=$obdatorShortName, currency=$currency, amount=$amount, creditLineAmount=$creditLineAmount, bankAccountId=$bankAccountId, bankAccountCategory=$bankAccountCategory, bankAccountNumber=$bankAccountNumber, bankAccountName=$bankAccountName, paymentPurpose=$paymentPurpose, incomeTypeCode=$incomeTypeCode, inFavorites=$inFavorites, obdatorId=$obdatorId, docNumber=$docNumber, obdatorBankId=$obdatorBankId, obdatorBankAccountId=$obdatorBankAccountId, obdatorBankAccountCategory=$obdatorBankAccountCategory, obdatorBankAccountName=$obdatorBankAccountName, obdatorBankAccountNumber=$obdatorBankAccountNumber, obdatorBankStatus=$obdatorBankStatus, currencyTransferAmount=$currencyTransferAmount, mailToBankSended=$mailToBankSent, hasIdInOuterService=$hasIdInOuterService, inquiryId=$inquiryId, lastEditWithRootFirmware=$lastEditWithRootFirmware, bankAccountExternalCategory=$bankAccountExternalCategory, obdatorBankAccountExternalCategory=$obdatorBankAccountExternalCategory, children=$children, parentId=$parentId, signed=$signed, hasError=$hasError, obdatorCurrency=$obdatorCurrency, lastError=$lastError, favoriteName=$favoriteName, importedFrom=$importedFrom, obdatorInn=$obdatorInn, obdatorKpp=$obdatorKpp, obdatorBankName=$obdatorBankName, obdatorBankBic=$obdatorBankBic, nds=$nds, formNumber=$formNumber, currFundTransferNotificationStatus=$currFundTransferNotificationStatus, currFundTransferNotificationEndDate=$currFundTransferNotificationEndDate, debetClarificationEndDate=$debetClarificationEndDate, debetClarificationErrorInfo=$debetClarificationErrorInfo, debetClarificationErrorInfoForPayer=$debetClarificationErrorInfoForPayer, debetClarificationErrorType=$debetClarificationErrorType, sendAttention=$sendAttention, docChecked=$docChecked, regularPayment=$regularPayment, declineInfo=$declineInfo, uin=$uin, payerStatus=$payerStatus, kbk=$kbk, oktmo=$oktmo, paymentReason=$paymentReason, taxPeriod=$taxPeriod, taxMonth=$taxMonth, taxYear=$taxYear, customCode=$customCode, taxDocumentNumber=$taxDocumentNumber, taxDocumentDate=$taxDocumentDate, sendAttentionEmail=$sendAttentionEmail, sendAttentionMessage=$sendAttentionMessage, obdatorBankSwift=$obdatorBankSwift, comissionBankAccountId=$commissionBankAccountId, currencyOperationCode=$currencyOperationCode, obdatorCountry=$obdatorCountry, obdatorCity=$obdatorCity, obdatorAddress=$obdatorAddress, obdatorBankCorrespondentId=$obdatorBankCorrespondentId, obdatorBankCorrespondentAccountNumber=$obdatorBankCorrespondentAccountNumber, obdatorBankCorrespondentName=$obdatorBankCorrespondentName, obdatorBankCorrespondentSwift=$obdatorBankCorrespondentSwift, currencyDate=$currencyDate, paymentReasonDocs=$paymentReasonDocs, transactionInProcess=$transactionInProcess, amountForCreditToCurrentAccount=$amountForCreditToCurrentAccount, chargesType=$chargesType, clarifications=$clarifications, isExpiredClarify=$isExpiredClarify, taxThirdPersonInn=$taxThirdPersonInn, taxThirdPersonKpp=$taxThirdPersonKpp, taxThirdPersonName=$taxThirdPersonName, actualObdator=$actualObdator, communalPaymentInfo=$communalPaymentInfo, bankCode=$bankCode, cashBackData=$cashBackData)"
    }
}
