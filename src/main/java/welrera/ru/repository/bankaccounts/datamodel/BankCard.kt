/*
 * Holds one bank card as Gson builds it from the server's JSON. Most fields can only be written
 * inside the class and are read through derived properties. Raw server strings become typed values
 * on each read: the design code becomes CardDesign, the PIN status becomes PinPanelState, the
 * nested request's status becomes ProcessStatus, and three boolean flags are reduced to one
 * CardStatus. The companion object formats and masks card numbers as plain strings, with no card
 * instance involved.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class BankCard : Serializable {

    /**
     * Values that cardStatus picks between by priority; NONE means none of the three flags is set.
     */
    enum class CardStatus { LOCKED, EXPIRED, EXPIRING_SOON, NONE }

    @Expose
    @SerializedName("CardHolderId")
    private var cardHolderId: String = ""

    @Expose
    @SerializedName("CardHolder")
    var cardHolder: String = ""
        private set

    @Expose
    @SerializedName("CardHolderNameInEnglish")
    var cardHolderNameInEnglish: String = ""
        private set

    @Expose
    @SerializedName("CardHolderShortName")
    private var cardHolderShortName: String = "-"

    @Expose
    @SerializedName("CardPan")
    var cardPan: String = ""
        private set

    @Expose
    @SerializedName("CardType")
    private var cardType: String = ""

    /** The card type code as the server sends it, for lists that resolve it to a CardType. */
    fun getCardTypeCode(): String = cardType

    @Expose
    @SerializedName("CardCategory")
    var cardCategory: String = ""
        private set

    @Expose
    @SerializedName("Id")
    var id: String = ""
        private set

    @Expose
    @SerializedName("ValidThru")
    var validThru: Date? = null
        private set

    @Expose
    @SerializedName("AvaliableToday")
    private var avaliableToday: Double? = 0.0

    @Expose
    @SerializedName("Design")
    private var _design: String = ""

    /**
     * Unlike the expiry flags, this has a public setter, so outside code can change the lock state
     * that cardStatus reports.
     */
    @Expose
    @SerializedName("IsLocked")
    var isLocked = false

    @SerializedName("IsExpired")
    var isExpired = false
        private set

    @SerializedName("IsSoonExpire")
    var isExpiringSoon = false
        private set

    /**
     * Null when the JSON has no "Request" object; hasRequest and hasAcceptedRequest are then both
     * false.
     */
    @SerializedName("Request")
    private var request: CardRequestData? = null

    /**
     * A null request gives null compared with EXISTS, which is false.
     */
    val hasRequest get() = request?.status == ProcessStatus.EXISTS

    /**
     * The order of checks decides ties: a card that is both locked and expired reports LOCKED, and
     * one flagged both expired and expiring soon reports EXPIRED.
     */
    val cardStatus
        get() = when {
            isLocked -> CardStatus.LOCKED
            isExpired -> CardStatus.EXPIRED
            isExpiringSoon -> CardStatus.EXPIRING_SOON
            else -> CardStatus.NONE
        }

    /**
     * Resolved from the raw design code on every read rather than stored.
     */
    val cardDesign: CardDesign
        get() = CardDesign.fromCode(_design)

    val cardPanLastFour: String
        get() {
            // For example, "4276123412345678" gives "5678"; a PAN shorter than four characters
            // gives an empty string rather than a partial tail.
            return if (this.cardPan.length >= 4) {
                this.cardPan.substring(this.cardPan.length - 4, this.cardPan.length)
            } else {
                ""
            }
        }

    @SerializedName("IsVirtual")
    var isVirtual = false
        private set

    @SerializedName("IsPhysical")
    var isPhysical = false

    @Expose
    @SerializedName("TypePlastic")
    var typePlastic: String? = null
        private set

    @Expose
    @SerializedName("Category")
    private var category: String? = null

    @Expose
    @SerializedName("CardBalance")
    private var cardBalance: Double? = null

    /**
     * The only member that lets outside code change the balance after parsing.
     */
    fun setCardBalance(cardBalance: Double?) {
        this.cardBalance = cardBalance
    }

    @Expose
    @SerializedName("AndroidPay")
    private var androidPay: Boolean? = null

    @Expose
    @SerializedName("ApplePay")
    private var applePay: Boolean? = null

    @Expose
    @SerializedName("PinStatus")
    private var pinStatusString: String? = null

    @Expose
    @SerializedName("PhoneNumber")
    private val phoneNumber: String? = null

    @Expose
    @SerializedName("IsBlockingProcess")
    private var isBlockingProcess: Boolean? = false

    @Expose
    @SerializedName("IsAllowReissue")
    private var isAllowReissue: Boolean? = false

    @Expose
    @SerializedName("IsAllowUnblock")
    private var isAllowUnblock: Boolean? = false

    /**
     * Parsed from the raw, possibly null, string on every read.
     */
    val pinStatus get() = PinPanelState.fromCode(pinStatusString)

    /**
     * "CardType" tells the account holder's own card ("Primary") from one issued on the same
     * account to someone else ("Secondary").
     */
    fun isPrimary(): Boolean = cardType == "Primary"

    /**
     * Any other "CardType" value, including an empty one, makes both isPrimary and isSecondary
     * false.
     */
    fun isSecondary(): Boolean = cardType == "Secondary"

    /**
     * Whose money the card spends, as "Category" gives it: "Credit" or "Debit"; null when absent.
     */
    fun getLiabilityType(): String? = category

    /**
     * Uses identity comparison, which for enum constants gives the same result as equality.
     */
    val hasAcceptedRequest: Boolean
        get() = request?.status === ProcessStatus.ACCEPTED

    /**
     * A null flag in the JSON reads as false, so although the type is nullable this getter never
     * returns null; allowUnblock behaves the same way.
     */
    val allowReissue: Boolean? get() = isAllowReissue ?: false

    val allowUnblock: Boolean? get() = isAllowUnblock ?: false

    /**
     * The getter maps null to false, but the setter stores the value as given, so setting null
     * reads back as false.
     */
    var blockingProcess: Boolean?
        get() = isBlockingProcess ?: false
        set(value) {
            isBlockingProcess = value
        }

    @Expose
    @SerializedName("IssueDate")
    private var issueDate: Date? = null

    @SerializedName("isShowData")
    var isShowData: Boolean = false

    @SerializedName("isSelected")
    var isSelected: Boolean = false

    @SerializedName("ValidWallets")
    var validWallets: ValidWallets? = null
        private set

    @SerializedName("CardWalletTokens")
    var cardWalletTokens: List<WalletToken>? = null
        private set

    @SerializedName("PostalCode")
    var postalCode: String? = null
        private set

    @SerializedName("CountryCode")
    var countryCode: String? = null
        private set

    @SerializedName("City")
    var city: String? = null
        private set

    @SerializedName("AdministrativeArea")
    var administrativeArea: String? = null
        private set

    @SerializedName("StreetAddress")
    var streetAddress: String? = null
        private set

    @SerializedName("Apartment")
    var apartment: String? = null
        private set


    /**
     * Named companion, so its functions are called as BankCard.formatCardNumber and
     * BankCard.maskCardNumber.
     */
    companion object CardNumberFormatter {

        // Splits the digits of a card number into groups of four
        fun formatCardNumber(_cardNumber: String): String {
            // Spaces are removed first, so already grouped input is regrouped instead of gaining
            // extra spaces.
            val cardNumber = _cardNumber.replace(" ", "")
            // For example, "1234567812345678" becomes "1234 5678 1234 5678", and a 19-digit number
            // puts all seven trailing digits in the last group.
            return if (cardNumber.length > 12) {
                val bin = cardNumber.substring(0, 4)
                val firstThree = cardNumber.substring(4, 8)
                val lastFour = cardNumber.substring(8, 12)
                val end = cardNumber.substring(12)
                "$bin $firstThree $lastFour $end"
            } else if (cardNumber.length > 8) {
                val bin = cardNumber.substring(0, 4)
                val firstThree = cardNumber.substring(4, 8)
                val lastFour = cardNumber.substring(8)
                "$bin $firstThree $lastFour"
            } else if (cardNumber.length > 4) {
                val bin = cardNumber.substring(0, 4)
                val firstThree = cardNumber.substring(4)
                "$bin $firstThree"
            } else {
                // Four characters or fewer come back unchanged, apart from the removed spaces.
                cardNumber
            }
        }

        // Keeps the first four digits and hides the middle ones behind asterisks
        fun maskCardNumber(_cardNumber: String): String {
            val cardNumber = _cardNumber.replace(" ", "")
            // For example, "1234567812345678" becomes "1234 **** **** 5678"; everything after the
            // twelfth character is shown, so a 19-digit number shows seven digits.
            return if (cardNumber.length > 12) {
                val bin = cardNumber.substring(0, 4)
                val lastFour = cardNumber.substring(12)
                "$bin **** **** $lastFour"
            } else if (cardNumber.length > 8) {
                val bin = cardNumber.substring(0, 4)
                val lastFour = cardNumber.substring(8)
                "$bin **** ${lastFour.replace("\\d".toRegex(), "*")}"
            } else if (cardNumber.length > 4) {
                val bin = cardNumber.substring(0, 4)
                val lastFour = cardNumber.substring(4)
                "$bin ${lastFour.replace("\\d".toRegex(), "*")}"
            } else {
                cardNumber
            }
        }
    }
}
