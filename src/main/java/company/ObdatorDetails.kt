/*
 * Holds the detailed card of a counterparty, parsed by Gson through the no-argument constructor.
 * Several fields can be changed after parsing. selectBankAccount stores one of the banks as the
 * chosen account. toDisplayText then builds a multi-line summary from the non-empty requisites and
 * that bank, or from the first bank when nothing was chosen. hasLongInn and canSendGiftInvite
 * reduce nullable fields to plain booleans.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ObdatorDetails : Serializable {
    @SerializedName("Id")
    val id: String? = ""

    @SerializedName("CompanyId")
    val companyId: String? = ""

    @SerializedName("ProviderType")
    val providerType: String? = ""

    @SerializedName("FullName")
    var fullName: String? = ""

    @SerializedName("Name")
    var name: String? = ""

    @SerializedName("Inn")
    var inn: String? = ""

    @SerializedName("Kpp")
    var kpp: String? = ""

    @SerializedName("Ogrn")
    var ogrn: String? = ""

    @SerializedName("Country")
    private val country: String? = ""

    @SerializedName("City")
    var city: String? = ""

    @SerializedName("Address")
    var address: String? = ""

    @SerializedName("IsForeign")
    val isForeign: Boolean? = false

    /**
     * Initializers run in declaration order during construction, before Gson writes parsed values.
     * So this copies isForeign's default, false, and a later JSON value for IsForeign does not
     * reach it. The same applies to each chained initializer below.
     */
    @SerializedName("IsBankClient")
    private val isBankClient: Boolean? = isForeign

    @SerializedName("Income")
    val income: PaidBundle? = null

    @SerializedName("Outcome")
    val outcome: PaidBundle? = null

    @SerializedName("ToPaid")
    private val toPaid: PaidBundle? = null

    @SerializedName("LastOperationDate")
    private val lastOperationDate: String? = ""

    @SerializedName("HasDraftTransactions")
    private val hasDraftTransactions: Boolean? = isBankClient

    @SerializedName("HasNonDraftTransactions")
    val hasNonDraftTransactions: Boolean? = hasDraftTransactions

    @SerializedName("LastPaymentType")
    val lastPaymentType: String? = ""

    @SerializedName("IsFromOurBank")
    private val isFromOurBank: Boolean? = hasNonDraftTransactions

    @SerializedName("CanSendGiftToBankInvite")
    private val canSendGiftToBankInvite: Boolean? = isFromOurBank

    @SerializedName("Contact")
    var contact: Contact? = null

    @SerializedName("Banks")
    var banks: ArrayList<Bank>? = null

    @SerializedName("SelectedBankAccount")
    private var selectedBankAccount: Bank? = null

    // Selects the bank whose account matches, falling back to the first bank
    fun selectBankAccount(selectedBankAccountNumber: String) {
        // A null or empty banks list leaves the current selection unchanged.
        banks?.takeIf { it.isNotEmpty() }?.let { bankList ->
            selectedBankAccount = bankList[0]
            // The loop breaks at the first match, so duplicate account numbers select the earlier
            // bank. Example: banks A, B, C with argument B select B, while argument D leaves A,
            // set just above.
            for (bankAccount in bankList) {
                if (bankAccount.accountRS == selectedBankAccountNumber) {
                    selectedBankAccount = bankAccount
                    break
                }
            }
        }
    }

    /**
     * A missing or null flag from the JSON is reported as false.
     */
    val canSendGiftInvite: Boolean
        get() = canSendGiftToBankInvite ?: false

    /**
     * Returns true only when inn has more than 10 characters. A null inn, or one of 10 characters
     * or fewer, gives false.
     */
    fun hasLongInn(): Boolean {
        return inn?.let { it.length > 10 } ?: false
    }

    /**
     * Each label line ends in a newline and is added only for a non-empty field. An object with
     * nothing set therefore returns an empty string.
     */
    fun toDisplayText(): String {
        val builder = StringBuilder()

        if (!fullName.isNullOrEmpty()) {
            builder.append("Наименование: ")
                .append(fullName)
                .append('\n')
        }

        if (!inn.isNullOrEmpty()) {
            builder.append("ИНН: ")
                .append(inn)
                .append('\n')
        }

        if (!kpp.isNullOrEmpty()) {
            builder.append("КПП: ")
                .append(kpp)
                .append('\n')
        }

        if (!ogrn.isNullOrEmpty()) {
            builder.append("ОГРН: ")
                .append(ogrn)
                .append('\n')
        }

        // The first-bank fallback applies only when no selection exists. Once selectBankAccount
        // has run on a non-empty list, a bank is always selected.
        var bankAccount: Bank? = selectedBankAccount
        if (bankAccount == null) {
            bankAccount = banks?.takeIf { it.isNotEmpty() }?.get(0)
        }

        // Each bank line is checked separately. A bank with only a code produces just that one
        // line.
        bankAccount?.let {
            if (!it.name.isNullOrEmpty()) {
                builder.append("Банк: ")
                    .append(it.name)
                    .append('\n')
            }
            if (!it.code.isNullOrEmpty()) {
                builder.append("БИК: ")
                    .append(it.code)
                    .append('\n')
            }
            if (!it.accountRS.isNullOrEmpty()) {
                builder.append("р/с: ")
                    .append(it.accountRS)
                    .append('\n')
            }
        }

        return builder.toString()
    }
}
