/*
 * Models a company's details as Gson parses them from JSON: bank accounts, booker and leader
 * names, signature and stamp ids, client details and an NDS type. Each field is bound to a
 * capitalised JSON key and starts empty. The accounts are nested CompanyBankAccount objects that
 * Gson builds from the BankAccounts array, so this class's equality, hashing and text output rely
 * on theirs. Outside code can read only the stamp id and the leader's signature id through
 * getters. The other fields appear only in equals, hashCode and toString.
 */
package welrera.ru.commonapp.ui.createActPreview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CompanyInfo : Serializable {
    /**
     * Starts as an empty list, so a missing BankAccounts key still leaves a non-null list.
     */
    @SerializedName(value = "BankAccounts")
    private var bankAccounts: List<CompanyBankAccount> = emptyList()

    @SerializedName(value = "BookerTitle")
    private var bookerTitle: String = ""

    @SerializedName(value = "BookerName")
    private var bookerName: String = ""

    @SerializedName(value = "LeaderName")
    private var leaderName: String = ""

    @SerializedName(value = "LeaderSignId")
    private var leaderSignId: String = ""

    @SerializedName(value = "BookerSignId")
    private var bookerSignId: String = ""

    @SerializedName(value = "CompanyStampId")
    private var companyStampId: String = ""

    @SerializedName(value = "ClientInn")
    private var clientInn: String = ""

    @SerializedName(value = "ClientKpp")
    private var clientKpp: String = ""

    @SerializedName(value = "ClientName")
    private var clientName: String = ""

    @SerializedName(value = "ClientAddress")
    private var clientAddress: String = ""

    @SerializedName(value = "NdsType")
    private var ndsType: String = ""

    /**
     * Exposes only these two fields; each returns an empty string when the JSON lacked its key.
     */
    fun getCompanyStampId(): String = companyStampId

    fun getLeaderSignId(): String = leaderSignId

    /**
     * Compares all twelve fields. bankAccounts uses List equality, which checks the size and then
     * each CompanyBankAccount pair in order, so the same accounts listed in a different order make
     * the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CompanyInfo -> false
            bankAccounts != other.bankAccounts -> false
            bookerTitle != other.bookerTitle -> false
            bookerName != other.bookerName -> false
            leaderName != other.leaderName -> false
            leaderSignId != other.leaderSignId -> false
            bookerSignId != other.bookerSignId -> false
            companyStampId != other.companyStampId -> false
            clientInn != other.clientInn -> false
            clientKpp != other.clientKpp -> false
            clientName != other.clientName -> false
            clientAddress != other.clientAddress -> false
            ndsType != other.ndsType -> false
            else -> true
        }
    }

    /**
     * Starts from the list hash, which is built from each account's own hashCode, then folds in
     * the eleven strings in the order equals uses, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = bankAccounts.hashCode()
        result = 31 * result + bookerTitle.hashCode()
        result = 31 * result + bookerName.hashCode()
        result = 31 * result + leaderName.hashCode()
        result = 31 * result + leaderSignId.hashCode()
        result = 31 * result + bookerSignId.hashCode()
        result = 31 * result + companyStampId.hashCode()
        result = 31 * result + clientInn.hashCode()
        result = 31 * result + clientKpp.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + clientAddress.hashCode()
        result = 31 * result + ndsType.hashCode()
        return result
    }

    /**
     * Nests each account's own toString inside the list text and labels the whole string
     * CompanyInfoV2Response.
     */
    override fun toString(): String {
        return "CompanyInfoV2Response(" +
                "bankAccounts=$bankAccounts, " +
                "bookerTitle=$bookerTitle, " +
                "bookerName=$bookerName, " +
                "leaderName=$leaderName, " +
                "leaderSignId=$leaderSignId, " +
                "bookerSignId=$bookerSignId, " +
                "companyStampId=$companyStampId, " +
                "clientInn=$clientInn, " +
                "clientKpp=$clientKpp, " +
                "clientName=$clientName, " +
                "clientAddress=$clientAddress, " +
                "ndsType=$ndsType" +
                ")"
    }
}
