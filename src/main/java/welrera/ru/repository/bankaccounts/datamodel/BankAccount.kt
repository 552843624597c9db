/*
 * Holds one bank account as Gson reads it from JSON, and derives from it the values that account
 * screens show. Most nullable server values sit in private backing fields, and public getters turn
 * a null into 0.0, false or an empty string. Balances flow from getActualBalance, which picks the
 * available or the plain balance, to getDisplayedBalance, which may subtract reserved payments.
 * From there they reach buildTitle, buildStyledTitle and getUnblockedBalance. The companion
 * functions are pure, so callers holding only a name, number, id or status can use them without an
 * instance.
 */
package welrera.ru.repository.bankaccounts.datamodel

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.tax.model.BaseModel
import welrera.ru.repository.newPayment.Payment
import welrera.ru.utils.MoneyFormatter
import java.io.Serializable
import java.util.Date

/**
 * The class and several properties are open, so subclasses may override them, and equals keeps
 * subclass instances apart from plain ones.
 */
open class BankAccount : BaseModel(), Serializable {

    companion object {
        /**
         * normalizeStatus turns any of these raw statuses into "Closed", and the match is exact
         * and case-sensitive.
         */
        private val closedStatuses = listOf("Closed", "ToClosed", "Freezed", "ARHIV", "CLOSE", "ACCR_CLOSE")
        private val bullet = String(Character.toChars(8226))
        private val doubleBullet = bullet + bullet

        /**
         * The masked number already starts with a space, so "Main" and "40702810" join with no
         * extra separator.
         */
        fun buildAccountTitle(accountName: String, number: String): String {
            return accountName + getMaskedNumber(number)
        }

        /**
         * Keeps only the last four characters after a space, the doubled bullet and another space,
         * so "40702810" ends in "2810". Anything shorter than four characters gives a single space
         * and shows no digits at all.
         */
        fun getMaskedNumber(number: String): String {
            val last4Symbols: String?
            if (number.length >= 4) {
                last4Symbols = number.substring(number.length - 4)

                return " $doubleBullet $last4Symbols"
            } else {
                return " "
            }
        }

        /**
         * A null or empty bankCode gives "bankaccounts/42"; bankCode "abc" gives
         * "obbeno/abc/bankaccounts/42", so the same id from different banks never shares a key.
         */
        fun buildCacheKey(id: String, bankCode: String? = null): String {
            return if (bankCode.isNullOrEmpty()) "bankaccounts/$id" else "obbeno/$bankCode/bankaccounts/$id"
        }

        /**
         * Null or empty gives "", any status in closedStatuses gives "Closed", and every other
         * value passes through unchanged. So "ToClosed" becomes "Closed" while "Active" stays
         * "Active".
         */
        fun normalizeStatus(status: String?): String {
            if (status.isNullOrEmpty()) {
                return ""
            }

            return when (closedStatuses.contains(status)) {
                true -> "Closed"
                false -> status
            }
        }
    }

    /**
     * This is declared val but Gson writes it by reflection, and equals and hashCode rely on it
     * alone.
     */
    @SerializedName("Id")
    @Expose
    open val id: String = ""

    @SerializedName("AccountName")
    @Expose
    open var accountName = ""

    @SerializedName("Number")
    @Expose
    open var number = ""

    @SerializedName("Status")
    @Expose
    val status: String = ""

    @SerializedName("ExternalCategory")
    @Expose
    open var externalCategory = ""

    /**
     * This arrives as a string, and isMainAccount treats only the exact text "true" as set.
     */
    @get:JvmName("isMainCheckingAccount")
    @SerializedName("IsMainCheckingAccount")
    @Expose
    var isMainCheckingAccount = ""

    @get:JvmName("getInterestRate")
    @SerializedName("InterestRate")
    @Expose
    var interestRate: String = ""

    @SerializedName("Category")
    @Expose
    open var category: String? = null

    @SerializedName("Blocks")
    @Expose
    var blocks = ArrayList<Block>()

    @SerializedName("Balance")
    @Expose
    open var balance: Double = 0.0

    @get:JvmName("getAmountToPaymentInCurrency")
    @SerializedName("AmountToPaymentInCurrency")
    var amountToPaymentInCurrency: Double? = null

    @SerializedName("Currency")
    @Expose
    open var currency: String? = null

    @get:JvmName("getTypeBankAcc")
    @SerializedName("TypeBankAcc")
    @Expose
    var typeBankAcc: String? = null

    /**
     * This private holder keeps the raw JSON value. The public getter below returns 0.0 when the
     * value is missing or null, so it never yields null despite its nullable type; the same
     * pattern repeats for the other private holders.
     */
    @SerializedName("CreditLineLimit")
    @Expose
    private var creditLineLimitValue: Double? = null
    val creditLineLimit: Double?
        get() = creditLineLimitValue ?: 0.0

    @get:JvmName("getBankBic")
    @SerializedName("BankBic")
    @Expose
    var bankBic: String? = null

    @get:JvmName("getOverdraftLimit")
    @SerializedName("OverdraftLimit")
    @Expose
    var overdraftLimit: Double? = null

    @get:JvmName("getEndDate")
    @SerializedName("EndDate")
    @Expose
    var endDate: Date? = null

    @SerializedName("Cards")
    @Expose
    var cards: ArrayList<BankCard>? = null

    @SerializedName("IsCardAccount")
    @Expose
    private var isCardAccountValue: Boolean? = null
    /**
     * hasCards unwraps this with !!, and the false default keeps that call from throwing.
     */
    val isCardAccount: Boolean?
        get() = isCardAccountValue ?: false

    @SerializedName("AvailableBalance")
    @Expose
    private var availableBalanceValue: Double? = null
    val availableBalance: Double?
        get() = availableBalanceValue ?: 0.0
    /**
     * freeAmount is the same value as availableBalance with the nullable type removed.
     */
    val freeAmount: Double get() = availableBalance ?: 0.0

    @SerializedName("OverdraftAccNumber")
    @Expose
    private var overdraftAccNumberValue: String? = null
    val overdraftAccNumber: String
        get() = overdraftAccNumberValue ?: ""

    val hasOverdraftAccNumber: Boolean
        get() = overdraftAccNumber.isNotEmpty()

    @SerializedName("ReservedForPayments")
    @Expose
    private var reservedForPaymentsValue: Double? = null
    /**
     * The 0.0 default matters because getDisplayedBalance subtracts this with !! for checking
     * accounts.
     */
    open val reservedForPayments: Double?
        get() = reservedForPaymentsValue ?: 0.0

    @SerializedName("MoneyWaitingAdd")
    private var moneyWaitingAddValue: Double? = 0.0
    val moneyWaitingAdd: Double?
        get() = moneyWaitingAddValue ?: 0.0

    @SerializedName("CardContract")
    @Expose
    private var cardContractValue: String? = null
    val cardContract: String
        get() = cardContractValue ?: ""

    @SerializedName("RKOContractCode")
    @Expose
    private var rkoContractCodeValue: String? = null
    val rKOContractCode: String
        get() = rkoContractCodeValue ?: ""

    @get:JvmName("getScheduleTransactionsCount")
    @SerializedName("ScheduleTransactionsCount")
    @Expose
    var scheduleTransactionsCount: Int? = null

    @get:JvmName("getTransactionsForPaymentsCount")
    @SerializedName("TransactionsForPaymentsCount")
    @Expose
    var transactionsForPaymentsCount: Int? = null

    @SerializedName("CreditLineDebt")
    @Expose
    var creditLineDebt: Double? = null

    @SerializedName("Rkotype")
    @Expose
    var rkoType: String? = null

    /**
     * Only deserialization writes this, because the setter is private.
     */
    @SerializedName("HasCardLimitations")
    @Expose
    var isHasCardLimitations: Boolean = false
        private set

    @SerializedName("IsPhysical")
    var isPhysical: Boolean = false
        private set

    @SerializedName("FastPaymentsActions")
    var fastPaymentsActions: List<PaymentType>? = null

    @SerializedName("BankCode")
    val bankCode : String = ""

    @SerializedName("Source")
    val source : String = ""

    @SerializedName("SuspensionWasCanceled")
    @Expose
    private var suspensionWasCanceledValue: Boolean? = false
    val suspensionWasCanceled: Boolean?
        get() = suspensionWasCanceledValue ?: false

    @SerializedName("Usage")
    var usage: List<Payment>? = null

    /**
     * The filter runs anew on every read, and a null cards list gives an empty list rather than
     * null.
     */
    val primaryCards: List<BankCard>
        get() = cards?.filter { it.isPrimary() } ?: emptyList()

    val secondaryCards: List<BankCard>
        get() = cards?.filter { it.isSecondary() } ?: emptyList()

    fun buildTitle(): String {
        val balanceForTitle = getDisplayedBalance()
        return "${buildAccountTitle(accountName, number)} ${MoneyFormatter.formatAmountWithCurrency(balanceForTitle, currency)}"
    }

    /**
     * tas1 styles the name and masked number, and tas2 styles the formatted amount after them.
     */
    fun buildStyledTitle(tas1: TextAppearanceSpan, tas2: TextAppearanceSpan): SpannableString {
        val title = buildTitle()
        val text = SpannableString(title)
        // The first span covers exactly the account title. For example, "Main" and "40702810" give
        // 12 characters, indexes 0 to 11.
        text.setSpan(
            tas1,
            0, buildAccountTitle(
                accountName,
                number
            ).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span starts one past that, skipping the space buildTitle puts before the
        // amount, so in the example it runs from index 13 to the end.
        text.setSpan(
            tas2,
            buildAccountTitle(accountName, number).length + 1,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return text
    }

    fun isCheckingAccount(): Boolean {
        return this.category == "CheckingAccount"
    }

    fun isTransitAccount(): Boolean {
        return category == "TransitAccount"
    }

    fun isTaxAccount(): Boolean {
        return category == "TaxAccount" || externalCategory == "TaxAccount"
    }

    val isRurAccount: Boolean
        get() = currency == "RUR"

    /**
     * A null currency makes both isRurAccount and isForeignCurrency false.
     */
    val isForeignCurrency: Boolean
        get() = currency != null && currency != "RUR"

    fun isMoneybox(): Boolean {
        return this.category == "Moneybox" || this.externalCategory == "Moneybox"
    }

    fun isNominalLeasingAccount(): Boolean {
        return typeBankAcc == "\u041d\u041e\u041c_\u041b\u0418\u0417"
    }

    fun isNominalSelfEmployedAccount(): Boolean {
        return typeBankAcc == "\u041d\u041e\u041c_\u0421\u041c\u0417"
    }

    fun isNominalRko(): Boolean {
        return rkoType == "RKO_NOM"
    }

    fun isRkoFlCard(): Boolean {
        return rkoType == "RKO_FL_CARD"
    }

    fun isOverdraft(): Boolean {
        return this.category == "Overdraft"
    }

    val isSpecialAccount: Boolean
        get() = isTaxAccount() || isMoneybox()

    /**
     * Subtracts the amounts of every block, active or not, from the displayed balance. A displayed
     * 800.0 with blocks of 100.0 and 50.0 gives 650.0, and an empty block list returns the
     * displayed balance.
     */
    fun getUnblockedBalance(): Double {
        var sum: Double = 0.0
        for (block in blocks) {
            val amount = block.getAmountToPayment()
            // a block without an amount leaves nothing available
            if (amount == 0.0) {
                return 0.0
            }
            // The !! cannot throw here, because getAmountToPayment falls back to 0.0.
            sum += amount!!
        }
        return getDisplayedBalance() - sum
    }

    fun hasActiveBlock(): Boolean {
        return blocks.any { it.isActive() }
    }

    fun hasActiveZeroBlock(): Boolean {
        return blocks.any { it.isActive() && it.getAmountToPayment() == 0.0 }
    }

    fun getActualBalance(): Double {
        // Accounts with cards report the available balance, or 0.0 when it is absent, unless
        // rkoType is RKO_FL_CARD; all others report the plain balance. With balance 1000.0 and
        // available 900.0 this gives 900.0 for a card account and 1000.0 otherwise.
        return if (hasCards() && !isRkoFlCard()) {
            availableBalance ?: 0.0
        } else {
            balance
        }
    }

    /** The balance the account holds before reserved payments, as getActualBalance. */
    val effectiveBalance: Double get() = getActualBalance()

    // checking accounts show the balance without the amount reserved for payments
    fun getDisplayedBalance(): Double {
        // This runs the same test as isCheckingAccount. With an actual balance of 1000.0 and 200.0
        // reserved it returns 800.0.
        return if (category == "CheckingAccount") {
            getActualBalance() - reservedForPayments!!
        } else {
            getActualBalance()
        }
    }

    fun hasCards(): Boolean {
        // Any one of three signals is enough: a non-empty cards list, the IsCardAccount flag, or a
        // non-empty card contract.
        return cards?.isNotEmpty() == true || isCardAccount!! || cardContract.isNotEmpty()
    }

    val isNotClosed: Boolean
        get() = normalizeStatus(status) != "Closed"

    /**
     * A null cards list gives false, and the liability type must equal "Credit" exactly.
     */
    fun hasCreditCard(): Boolean = cards?.any { "Credit" == it.getLiabilityType() } ?: false

    fun isDepositAccount(): Boolean {
        return category == "DepositAccount" && category != null
    }

    fun isMainAccount(): Boolean {
        return isMainCheckingAccount == "true"
    }

    fun getNormalizedStatus(): String {
        return normalizeStatus(status)
    }

    /**
     * The key comes from buildCacheKey, so an account with an empty bankCode gets the plain
     * "bankaccounts/" form.
     */
    val cacheKey: String
        get() = buildCacheKey(id, bankCode)

    val maskedNumber: String
        get() = getMaskedNumber(number)

    /** The masked number as the account lists show it after the name. */
    val numberSuffix: String get() = maskedNumber

    /**
     * Equality needs the same runtime class, so a subclass instance never equals a plain
     * BankAccount with the same id. Within one class only id counts, so all accounts with an empty
     * id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BankAccount

        return id == other.id
    }

    /**
     * Hashes the id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
