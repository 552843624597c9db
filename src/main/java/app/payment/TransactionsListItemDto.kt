/*
 * Models one entry of a transactions list as Gson-mapped properties and builds the API paths used
 * to fetch a single transaction. Each JSON key is bound to a property through @SerializedName.
 * equals and hashCode walk the same properties in the same order, so equal instances hash alike,
 * and toString prints them all. apiUrl passes id and bankCode to the mobile path builder in the
 * companion, and transactionUrl chooses between a single-bank path and an obbeno path. The
 * companion keeps no state, so its builders can be called in any order.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class TransactionsListItemDto(@Expose @SerializedName(value = "Id") var id: String,
                              @Expose @SerializedName(value = "ModDate") var modDate: Date?,
                              @Expose @SerializedName(value = "PaymentType") var paymentType: String,
                              @Expose @SerializedName(value = "AuthorId") var authorId: String,
                              @Expose @SerializedName(value = "Date") var date: Date?,
                              @Expose @SerializedName(value = "TransferKind") var transferKind: String,
                              @Expose @SerializedName(value = "Status") var status: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountStatus") var obdatorBankAccountStatus: String?,
                              @Expose @SerializedName(value = "BankAccountStatus") var bankAccountStatus: String?,
                              @Expose @SerializedName(value = "Category") var category: TransactionSign,
                              @Expose @SerializedName(value = "DelayedDue") var delayedDue: Date?,
                              @Expose @SerializedName(value = "ObdatorName") var obdatorName: String,
                              @Expose @SerializedName(value = "ObdatorShortName") var obdatorShortName: String,
                              @Expose @SerializedName(value = "Currency") var currency: String,
                              @Expose @SerializedName(value = "Amount") var amount: Double,
                              @Expose @SerializedName(value = "CreditLineAmount") var creditLineAmount: Double?,
                              @Expose @SerializedName(value = "BankAccountId") var bankAccountId: String,
                              @Expose @SerializedName(value = "BankAccountCategory") var bankAccountCategory: String,
                              @Expose @SerializedName(value = "BankAccountNumber") var bankAccountNumber: String,
                              @Expose @SerializedName(value = "BankAccountName") var bankAccountName: String,
                              @Expose @SerializedName(value = "PaymentPurpose") var paymentPurpose: String,
                              @SerializedName(value = "IncomeTypeCode") var incomeTypeCode: String?,
                              @Expose @SerializedName(value = "InFavorites") var inFavorites: Boolean,
                              @Expose @SerializedName(value = "ObdatorId") var obdatorId: String?,
                              @Expose @SerializedName(value = "DocNumber") var docNumber: String,
                              @Expose @SerializedName(value = "ObdatorBankId") var obdatorBankId: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountId") var obdatorBankAccountId: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountCategory") var obdatorBankAccountCategory: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountName") var obdatorBankAccountName: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountNumber") var obdatorBankAccountNumber: String,
                              @Expose @SerializedName(value = "ObdatorBankStatus") var obdatorBankStatus: String,
                              @Expose @SerializedName(value = "CurrencyTransferAmount") var currencyTransferAmount: Double?,
                              @Expose @SerializedName(value = "MailToBankSended") var mailToBankSended: Boolean,
                              @Expose @SerializedName(value = "HasIdInOuterService") var hasIdInOuterService: String,
                              @Expose @SerializedName(value = "InquiryId") var inquiryId: String,
                              @Expose @SerializedName(value = "LastEditWithRootFirmware") var lastEditWithRootFirmware: String,
                              @Expose @SerializedName(value = "BankAccountExternalCategory") var bankAccountExternalCategory: String,
                              @Expose @SerializedName(value = "ObdatorBankAccountExternalCategory") var obdatorBankAccountExternalCategory: String,
                              @Expose @SerializedName(value = "GroupName") var groupName: String,
                              @Expose @SerializedName(value = "Children") var children: List<String>?,
                              @Expose @SerializedName(value = "ParentId") var parentId: String?,
                              @Expose @SerializedName(value = "IsHidden") var isHidden: String,
                              @Expose @SerializedName(value = "Signed") var signed: Boolean,
                              @Expose @SerializedName(value = "HasError") var hasError: Boolean?,
                              @Expose @SerializedName(value = "ObdatorCurrency") var obdatorCurrency: String,
                              @Expose @SerializedName(value = "LastError") var lastError: LastError,
                              @Expose @SerializedName(value = "FavoriteName") var favoriteName: String,
                              @Expose @SerializedName(value = "ImportedFrom") var importedFrom: String,
                              @Expose @SerializedName(value = "ObdatorInn") var obdatorInn: String,
                              @Expose @SerializedName(value = "ObdatorKpp") var obdatorKpp: String,
                              @Expose @SerializedName(value = "ObdatorBankName") var obdatorBankName: String,
                              @Expose @SerializedName(value = "ObdatorBankBic") var obdatorBankBic: String,
                              @Expose @SerializedName(value = "Nds") var nds: String,
                              @Expose @SerializedName(value = "ChildrenDboIds") var childrenDboIds: List<String>,
                              @Expose @SerializedName(value = "IdInOuterService") var idInOuterService: String,
                              @Expose @SerializedName(value = "FormNumber") var formNumber: String?,
                              @Expose @SerializedName(value = "CurrFundTransferNotificationStatus") var currFundTransferNotificationStatus: String,
                              @SerializedName(value = "BankName") var bankName: String?,
                              @Expose @SerializedName(value = "CurrFundTransferNotificationEndDate") var currFundTransferNotificationEndDate: Date,
                              @Expose @SerializedName(value = "DebetClarificationEndDate") var debetClarificationEndDate: Date,
                              @Expose @SerializedName(value = "DebetClarificationErrorInfo") var debetClarificationErrorInfo: String,
                              @Expose @SerializedName(value = "DebetClarificationErrorInfoForPayer") var debetClarificationErrorInfoForPayer: String,
                              @Expose @SerializedName(value = "DebetClarificationErrorType") var debetClarificationErrorType: String,
                              @Expose @SerializedName("SendAttention") var sendAttention: Boolean?,
                              @SerializedName("DocChecked") var docChecked: DocCheck?,
                              @SerializedName("RegularPayment") var regularPayment: ScheduledDateRequest?,
                              @SerializedName("BankCode") var bankCode: String?,
                              @SerializedName("CashBackData") var cashBackData: CashBackData?,
                              @SerializedName("CommissionText") var commissionText: String?,
                              @SerializedName(value = "Invoice") var invoice: NewInvoice?,
                              @SerializedName("BySbp") var bySbp: Boolean?,
                              @SerializedName("BySbpB2C") var bySbpB2C: Boolean?,
                              @SerializedName("ByA2c") var byA2c: Boolean?,
                              @SerializedName("A2CTransferInfo") var a2cTransferInfo: A2cTransferInfo? = null,
                              @SerializedName("ByA2cc") var byA2cc: Boolean?,
                              @SerializedName("Pan") var cardPan: String?,
                              @SerializedName("Rrn") var rrn: String?) {

    // Two instances are equal only when every constructor property matches. The checks run in
    // declaration order and return false at the first mismatch. The derived hasParent and apiUrl
    // are not compared, because they follow from parentId, id and bankCode. Every property is a
    // var, so an instance changed after being put in a HashSet, or used as a HashMap key, no
    // longer matches its stored hash and may not be found again.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check also smart-casts other, which lets the comparisons below read its
        // properties directly; null and objects of any other type are rejected here.
        if (other !is TransactionsListItemDto) return false

        // id is compared first, so two entries with different ids are rejected before any other
        // property is read.
        if (id != other.id) return false
        if (modDate != other.modDate) return false
        if (paymentType != other.paymentType) return false
        if (authorId != other.authorId) return false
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
        // amount uses compareTo rather than == on the primitive, so NaN equals NaN while 0.0
        // differs from -0.0. For example, 0.0.compareTo(-0.0) is 1, which makes two otherwise
        // identical entries unequal. This matches amount.hashCode below, which is built from the
        // bit pattern and also separates the two zeros.
        if (amount.compareTo(other.amount) != 0) return false
        // creditLineAmount is a nullable boxed Double, so == calls Double.equals, which follows
        // the same NaN and signed-zero rules as compareTo above; null matches only null.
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
        if (mailToBankSended != other.mailToBankSended) return false
        if (hasIdInOuterService != other.hasIdInOuterService) return false
        if (inquiryId != other.inquiryId) return false
        if (lastEditWithRootFirmware != other.lastEditWithRootFirmware) return false
        if (bankAccountExternalCategory != other.bankAccountExternalCategory) return false
        if (obdatorBankAccountExternalCategory != other.obdatorBankAccountExternalCategory) return false
        if (groupName != other.groupName) return false
        // List equality is element by element and order-sensitive, so the same ids in another
        // order are unequal, and a null children list never equals an empty one.
        if (children != other.children) return false
        if (parentId != other.parentId) return false
        if (isHidden != other.isHidden) return false
        if (signed != other.signed) return false
        if (hasError != other.hasError) return false
        if (obdatorCurrency != other.obdatorCurrency) return false
        // lastError, docChecked, regularPayment, cashBackData, invoice and a2cTransferInfo compare
        // through their own types' equals, so how deep these checks go depends on those types.
        if (lastError != other.lastError) return false
        if (favoriteName != other.favoriteName) return false
        if (importedFrom != other.importedFrom) return false
        if (obdatorInn != other.obdatorInn) return false
        if (obdatorKpp != other.obdatorKpp) return false
        if (obdatorBankName != other.obdatorBankName) return false
        if (obdatorBankBic != other.obdatorBankBic) return false
        if (nds != other.nds) return false
        // childrenDboIds is non-null and compares like children: same elements in the same order.
        if (childrenDboIds != other.childrenDboIds) return false
        if (idInOuterService != other.idInOuterService) return false
        if (formNumber != other.formNumber) return false
        if (currFundTransferNotificationStatus != other.currFundTransferNotificationStatus) return false
        if (bankName != other.bankName) return false
        // Date.equals compares the millisecond instant, so two distinct Date objects for the same
        // moment are equal.
        if (currFundTransferNotificationEndDate != other.currFundTransferNotificationEndDate) return false
        if (debetClarificationEndDate != other.debetClarificationEndDate) return false
        if (debetClarificationErrorInfo != other.debetClarificationErrorInfo) return false
        if (debetClarificationErrorInfoForPayer != other.debetClarificationErrorInfoForPayer) return false
        if (debetClarificationErrorType != other.debetClarificationErrorType) return false
        if (sendAttention != other.sendAttention) return false
        if (docChecked != other.docChecked) return false
        if (regularPayment != other.regularPayment) return false
        if (bankCode != other.bankCode) return false
        if (cashBackData != other.cashBackData) return false
        if (commissionText != other.commissionText) return false
        if (invoice != other.invoice) return false
        if (bySbp != other.bySbp) return false
        if (bySbpB2C != other.bySbpB2C) return false
        if (byA2c != other.byA2c) return false
        if (a2cTransferInfo != other.a2cTransferInfo) return false
        if (byA2cc != other.byA2cc) return false
        if (cardPan != other.cardPan) return false
        if (rrn != other.rrn) return false

        // Reached only when every property matched.
        return true
    }

    // Folds every property into one Int with the multiply-by-31 scheme, in the same order as
    // equals. Instances that equals accepts therefore hash alike, as long as the nested types keep
    // their own equals and hashCode consistent. Int arithmetic wraps on overflow without error.
    // For example, if id hashes to 7 and modDate is null, result is 7 and then 31 * 7 + 0 = 217
    // before paymentType is folded in.
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Nullable properties add 0 when null, so a null value and a value whose hash is 0
        // contribute the same amount.
        result = 31 * result + (modDate?.hashCode() ?: 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + transferKind.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (obdatorBankAccountStatus?.hashCode() ?: 0)
        result = 31 * result + (bankAccountStatus?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + (delayedDue?.hashCode() ?: 0)
        result = 31 * result + obdatorName.hashCode()
        result = 31 * result + obdatorShortName.hashCode()
        result = 31 * result + currency.hashCode()
        // Double.hashCode mixes the raw bits of amount, so 0.0 and -0.0 hash differently, in line
        // with the compareTo check in equals.
        result = 31 * result + amount.hashCode()
        result = 31 * result + (creditLineAmount?.hashCode() ?: 0)
        result = 31 * result + bankAccountId.hashCode()
        result = 31 * result + bankAccountCategory.hashCode()
        result = 31 * result + bankAccountNumber.hashCode()
        result = 31 * result + bankAccountName.hashCode()
        result = 31 * result + paymentPurpose.hashCode()
        result = 31 * result + (incomeTypeCode?.hashCode() ?: 0)
        // Non-null Booleans add 1 or 0 directly. Nullable ones such as hasError go through
        // Boolean.hashCode, which gives 1231 for true and 1237 for false on the JVM.
        result = 31 * result + (if (inFavorites) 1 else 0)
        result = 31 * result + (obdatorId?.hashCode() ?: 0)
        result = 31 * result + docNumber.hashCode()
        result = 31 * result + obdatorBankId.hashCode()
        result = 31 * result + obdatorBankAccountId.hashCode()
        result = 31 * result + obdatorBankAccountCategory.hashCode()
        result = 31 * result + obdatorBankAccountName.hashCode()
        result = 31 * result + obdatorBankAccountNumber.hashCode()
        result = 31 * result + obdatorBankStatus.hashCode()
        result = 31 * result + (currencyTransferAmount?.hashCode() ?: 0)
        result = 31 * result + (if (mailToBankSended) 1 else 0)
        result = 31 * result + hasIdInOuterService.hashCode()
        result = 31 * result + inquiryId.hashCode()
        result = 31 * result + lastEditWithRootFirmware.hashCode()
        result = 31 * result + bankAccountExternalCategory.hashCode()
        result = 31 * result + obdatorBankAccountExternalCategory.hashCode()
        result = 31 * result + groupName.hashCode()
        // A null children list adds 0, while an empty list adds 1, the List.hashCode of no
        // elements. This keeps null and empty apart, as equals does.
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + (if (signed) 1 else 0)
        result = 31 * result + (hasError?.hashCode() ?: 0)
        result = 31 * result + obdatorCurrency.hashCode() + 0
        result = 31 * result + lastError.hashCode()
        result = 31 * result + favoriteName.hashCode()
        result = 31 * result + importedFrom.hashCode()
        result = 31 * result + obdatorInn.hashCode()
        result = 31 * result + obdatorKpp.hashCode()
        result = 31 * result + obdatorBankName.hashCode()
        result = 31 * result + obdatorBankBic.hashCode()
        result = 31 * result + nds.hashCode()
        // childrenDboIds is declared non-null, so its List.hashCode is added without a null guard.
        result = 31 * result + childrenDboIds.hashCode()
        result = 31 * result + idInOuterService.hashCode()
        result = 31 * result + (formNumber?.hashCode() ?: 0)
        result = 31 * result + currFundTransferNotificationStatus.hashCode()
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + currFundTransferNotificationEndDate.hashCode()
        result = 31 * result + debetClarificationEndDate.hashCode()
        result = 31 * result + debetClarificationErrorInfo.hashCode()
        result = 31 * result + debetClarificationErrorInfoForPayer.hashCode()
        result = 31 * result + debetClarificationErrorType.hashCode()
        result = 31 * result + (sendAttention?.hashCode() ?: 0)
        result = 31 * result + (docChecked?.hashCode() ?: 0)
        result = 31 * result + (regularPayment?.hashCode() ?: 0)
        result = 31 * result + (bankCode?.hashCode() ?: 0)
        result = 31 * result + (cashBackData?.hashCode() ?: 0)
        result = 31 * result + (commissionText?.hashCode() ?: 0)
        result = 31 * result + (invoice?.hashCode() ?: 0)
        result = 31 * result + (bySbp?.hashCode() ?: 0)
        result = 31 * result + (bySbpB2C?.hashCode() ?: 0)
        result = 31 * result + (byA2c?.hashCode() ?: 0)
        result = 31 * result + (a2cTransferInfo?.hashCode() ?: 0)
        result = 31 * result + (byA2cc?.hashCode() ?: 0)
        result = 31 * result + (cardPan?.hashCode() ?: 0)
        result = 31 * result + (rrn?.hashCode() ?: 0)
        // Nothing is cached: each call recomputes the hash from the current var values.
        return result
    }

    // An all-zero GUID in parentId means the transaction has no parent.
    val hasParent: Boolean
        get() = !parentId.isNullOrEmpty() && parentId != "00000000-0000-0000-0000-000000000000"

    // Prints every constructor property in declaration order, including cardPan and rrn as stored,
    // and leaves out the derived hasParent and apiUrl. The labels are literal text in the
    // template, so renaming a property does not change its label here.
    override fun toString(): String {
        return "TransactionsListItemDto(id=$id, modDate=$modDate, paymentType=$paymentType, authorId=$authorId, date=$date, transferKind=$transferKind, status=$status, obdatorBankAccountStatus=$obdatorBankAccountStatus, bankAccountStatus=$bankAccountStatus, category=$category, delayedDue=$delayedDue, obdatorName=$obdatorName, obdatorShortName=$obdatorShortName, currency=$currency, amount=$amount, creditLineAmount=$creditLineAmount, bankAccountId=$bankAccountId, bankAccountCategory=$bankAccountCategory, bankAccountNumber=$bankAccountNumber, bankAccountName=$bankAccountName, paymentPurpose=$paymentPurpose, incomeTypeCode=$incomeTypeCode, inFavorites=$inFavorites, obdatorId=$obdatorId, docNumber=$docNumber, obdatorBankId=$obdatorBankId, obdatorBankAccountId=$obdatorBankAccountId, obdatorBankAccountCategory=$obdatorBankAccountCategory, obdatorBankAccountName=$obdatorBankAccountName, obdatorBankAccountNumber=$obdatorBankAccountNumber, obdatorBankStatus=$obdatorBankStatus, currencyTransferAmount=$currencyTransferAmount, mailToBankSended=$mailToBankSended, hasIdInOuterService=$hasIdInOuterService, inquiryId=$inquiryId, lastEditWithRootFirmware=$lastEditWithRootFirmware, bankAccountExternalCategory=$bankAccountExternalCategory, obdatorBankAccountExternalCategory=$obdatorBankAccountExternalCategory, groupName=$groupName, children=$children, parentId=$parentId, isHidden=$isHidden, signed=$signed, hasError=$hasError, obdatorCurrency=$obdatorCurrency, lastError=$lastError, favoriteName=$favoriteName, importedFrom=$importedFrom, obdatorInn=$obdatorInn, obdatorKpp=$obdatorKpp, obdatorBankName=$obdatorBankName, obdatorBankBic=$obdatorBankBic, nds=$nds, childrenDboIds=$childrenDboIds, idInOuterService=$idInOuterService, formNumber=$formNumber, currFundTransferNotificationStatus=$currFundTransferNotificationStatus, bankName=$bankName, currFundTransferNotificationEndDate=$currFundTransferNotificationEndDate, debetClarificationEndDate=$debetClarificationEndDate, debetClarificationErrorInfo=$debetClarificationErrorInfo, debetClarificationErrorInfoForPayer=$debetClarificationErrorInfoForPayer, debetClarificationErrorType=$debetClarificationErrorType, sendAttention=$sendAttention, docChecked=$docChecked, regularPayment=$regularPayment, bankCode=$bankCode, cashBackData=$cashBackData, commissionText=$commissionText, invoice=$invoice, bySbp=$bySbp, bySbpB2C=$bySbpB2C, byA2c=$byA2c, a2cTransferInfo=$a2cTransferInfo, byA2cc=$byA2cc, cardPan=$cardPan, rrn=$rrn)"
    }

    // Only a null bankCode falls back to the fixed default code; any non-null value, empty
    // included, is passed through unchanged. transactionUrl, by contrast, treats null and empty
    // alike. For example, id "42" with bankCode "abc" gives
    // "/api/mobile/transactions/42?bankcode=abc". The path is rebuilt on each read, so it follows
    // later changes to id or bankCode.
    val apiUrl: String
        get() = mobileTransactionUrl(id, bankCode ?: "Welrera")

    // This is a named companion object, so its builders are reachable both as
    // TransactionsListItemDto.transactionUrl and as TransactionsListItemDto.urls.transactionUrl.
    // It holds no state, and each call builds a new string from its arguments alone.
    companion object urls {
        // A null or empty bankCode selects the single-bank path. Any other value selects the
        // obbeno path. For example, id "42" with null gives "/api/transactions/42", and id "42"
        // with "abc" gives "/api/obbeno/abc/transactions/42". Neither value is URL-encoded, so
        // both must already be valid path segments.
        fun transactionUrl(id: String, bankCode: String?): String {
            // Both branches end with the same transactions/id tail, so only the prefix depends on
            // bankCode.
            return if (bankCode.isNullOrEmpty()) "/api/transactions/${id}" else "/api/obbeno/${bankCode}/transactions/${id}"
        }

        // Unlike transactionUrl, bankCode is non-null here and always goes into a bankcode query
        // parameter rather than into the path. Neither argument is URL-encoded, so callers must
        // pass values already valid as a path segment and as a query value.
        fun mobileTransactionUrl(id: String, bankCode: String): String {
            // id becomes the last path segment; the query string is appended in the next step.
            val url = "/api/mobile/transactions/${id}"
            return "$url?bankcode=$bankCode"
        }
    }
}
