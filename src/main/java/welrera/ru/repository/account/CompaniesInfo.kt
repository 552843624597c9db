/*
 * Gson model of one company entry for the account, holding registration, tariff, service, credit
 * and SBP data together with derived flags. The computed properties read the credit line and
 * overdraft objects to report whether a credit line is offered or issued and whether an overdraft
 * is enabled or blocked. Blocks are stored in a nullable list and read through a non-null view.
 * addBlock and setBlocks replace that list instead of changing it in place, and setSbpEnabled
 * swaps in a copied sbp object. All fields are vars, so instances can be edited after parsing.
 */
package welrera.ru.repository.account

import app.business.BlocksDataDto
import app.business.DebtsInfoDto
import app.business.DirectBankStateDto
import app.business.DocumentDto
import app.business.PayrollDto
import app.business.SbpDto
import app.business.SelteVia
import app.events.CreditLineBase
import app.events.CreditLineStatus
import app.events.CreditType
import com.google.gson.annotations.SerializedName

data class CompaniesInfo(

    @SerializedName(value = "RegistrationState")
    var registrationState: String,

    @SerializedName(value = "BankServicesFromCrm")
    var services: List<String>,

    @SerializedName(value = "Services")
    var bankServices: List<String>,

    @SerializedName(value = "Payroll")
    var payroll: PayrollDto,

    @SerializedName(value = "Type")
    var type: String,

    @SerializedName(value = "City")
    var city: String,

    @SerializedName(value = "SecondaryCity")
    var secondaryCity: String,

    @SerializedName(value = "CityContent")
    var cityContent: String,

    @SerializedName(value = "IsApproved")
    var isApproved: Boolean,

    @SerializedName(value = "Inn")
    var inn: String?,

    @SerializedName(value = "Kpp")
    var kpp: String,

    @SerializedName(value = "Ogrn")
    var ogrn: String,

    @SerializedName(value = "TariffId")
    var tariffId: String,

    @SerializedName(value = "IsCompanySigner")
    var isCompanySigner: String,

    @SerializedName(value = "TariffName")
    var tariffName: String,

    @SerializedName(value = "IsHeadOfCompany")
    var isHeadOfCompany: Boolean,

    @SerializedName(value = "ReDownload")
    var reDownload: String,

    @SerializedName(value = "CompanyShortName")
    var companyShortName: String,

    @SerializedName(value = "IsPhysicalPersonCardAvailable")
    var isPhysicalPersonCardAvailable: Boolean = false,

    @SerializedName(value = "SysName")
    var sysName: String,

    @SerializedName(value = "IsCompanyAccountClosing")
    var isCompanyAccountClosing: String,

    @SerializedName(value = "Blocks")
    var innerBlocks: List<String>? = null,

    @SerializedName(value = "BlocksData")
    var blocksData: List<BlocksDataDto>? = null,

    @SerializedName(value = "DebtsInfo")
    var debtsInfo: DebtsInfoDto,

    @SerializedName(value = "Id")
    var id: String,

    @SerializedName(value = "Name")
    var name: String,

    @SerializedName(value = "UserHasAccessToMoney")
    var isUserHasAccessToMoney: Boolean = false,

    /**
     * Кредитная линия
     */
    @SerializedName(value = "CreditLine")
    var creditLine: CreditLineBase,

    /**
     * Овердрафт
     */
    @SerializedName(value = "Overdraft")
    var overdraft: DocumentDto,
    @SerializedName(value = "DirectBankState")
    var directBankState: DirectBankStateDto,
    @SerializedName(value = "CrmId")
    var crmId: String,
    @SerializedName(value = "BelriTra")
    var belriTra: SelteVia,
    @SerializedName(value = "MoneyWaitingAdd")
    var moneyWaitingAdd: Double,
    @SerializedName(value = "CombinedBalance")
    var combinedBalance: CombinedBalance,
    @SerializedName(value = "HasObbenoAccounts")
    var hasObbenoAccounts: Boolean,
    @SerializedName(value = "OrgForm")
    var orgForm: String,
    @SerializedName(value = "BlockType")
    var blockType: String,
    @SerializedName(value = "Sbp")
    var sbp: SbpDto
) {

    // True only when the credit line has a non-empty id, status OFFERED and a type other than
    // MODUL_CREDIT; for example, an offered line with an empty id gives false.
    val isCreditLineOffered: Boolean
        get() =
            creditLine.id.isNotEmpty()
                    && CreditLineStatus.OFFERED == creditLine.status
                    && CreditType.MODUL_CREDIT != creditLine.creditType

    val isOverdraftEnabled
        get() =

            overdraft.isIssued()

    // True exactly when overdraft.isOffered() returns true.
    val isOverdraftBlocked: Boolean
        get() = overdraft.isOffered()



    // Unlike the offer check, the credit type is not tested: any line with a non-empty id and
    // status ISSUED counts.
    val isCreditLineIssued: Boolean
        get() =
            creditLine.id.isNotEmpty()
                && CreditLineStatus.ISSUED == creditLine.status


    // A null innerBlocks reads as an empty list, so callers never get null here.
    val blocks: List<String> get() = innerBlocks ?: emptyList()

    fun addBlock(blockType: String) {
        // Copies the current blocks into a new ArrayList and appends to the copy, so a list
        // returned earlier by blocks stays unchanged; a duplicate type is added again.
        innerBlocks = ArrayList(blocks).apply { add(blockType) }
    }

    fun setSbpEnabled(isEnabled: Boolean) {
        // Replaces sbp with a copy whose hasRegistrationRequests holds the flag, keeping its other
        // fields.
        this.sbp = this.sbp.copy(hasRegistrationRequests = isEnabled)
    }

    fun setBlocks(blocks: List<String>?) {
        // Passing null clears the stored list, and blocks then reads as empty.
        this.innerBlocks = blocks
    }

    // True only when inn is present and longer than 10 characters: 12 characters gives true, while
    // 10 characters or null give false.
    val isInnLong
        get() = inn?.run {
            length > 10
        } ?: false

    val shortName: String
        get() = companyShortName

    // The company id is the "Id" of the company entry.
    val companyId: String
        get() = id
}
