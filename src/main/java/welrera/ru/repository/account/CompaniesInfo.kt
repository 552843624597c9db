package welrera.ru.repository.account

import app.business.BlocksDataDto
import app.business.DebtsInfoDto
import app.business.DirectBankStateDto
import app.business.DocumentDto
import app.business.PayrollDto
import app.business.SbpDto
import app.business.SelteViaSettings
import app.events.CreditLineBase
import app.events.CreditLineStatus
import app.events.CreditType

data class CompaniesInfo(

    @F1.c(value = "RegistrationState")
    var registrationState: String,

    @F1.c(value = "BankServicesFromCrm")
    var services: List<String>,

    @F1.c(value = "Services")
    var bankServices: List<String>,

    @F1.c(value = "Payroll")
    var payroll: PayrollDto,

    @F1.c(value = "Type")
    var type: String,

    @F1.c(value = "City")
    var city: String,

    @F1.c(value = "SecondaryCity")
    var secondaryCity: String,

    @F1.c(value = "CityContent")
    var cityContent: String,

    @F1.c(value = "IsApproved")
    var isApproved: Boolean,

    @F1.c(value = "Inn")
    var inn: String?,

    @F1.c(value = "Kpp")
    var kpp: String,

    @F1.c(value = "Ogrn")
    var ogrn: String,

    @F1.c(value = "TariffId")
    var tariffId: String,

    @F1.c(value = "IsCompanySigner")
    var isCompanySigner: String,

    @F1.c(value = "TariffName")
    var tariffName: String,

    @F1.c(value = "IsHeadOfCompany")
    var isHeadOfCompany: Boolean,

    @F1.c(value = "ReDownload")
    var reDownload: String,

    @F1.c(value = "CompanyShortName")
    var companyShortName: String,

    @F1.c(value = "IsPhysicalPersonCardAvailable")
    var isPhysicalPersonCardAvailable: Boolean = false,

    @F1.c(value = "SysName")
    var sysName: String,

    @F1.c(value = "IsCompanyAccountClosing")
    var isCompanyAccountClosing: String,

    @F1.c(value = "Blocks")
    var innerBlocks: List<String>? = null,

    @F1.c(value = "BlocksData")
    var blocksData: List<BlocksDataDto>? = null,

    @F1.c(value = "DebtsInfo")
    var debtsInfo: DebtsInfoDto,

    @F1.c(value = "Id")
    var id: String,

    @F1.c(value = "Name")
    var name: String,

    @F1.c(value = "UserHasAccessToMoney")
    var isUserHasAccessToMoney: Boolean = false,

    /**
     * Кредитная линия
     */
    @F1.c(value = "CreditLine")
    var creditLine: CreditLineBase,

    /**
     * Овердрафт
     */
    @F1.c(value = "Overdraft")
    var overdraft: DocumentDto,
    @F1.c(value = "DirectBankState")
    var directBankState: DirectBankStateDto,
    @F1.c(value = "CrmId")
    var crmId: String,
    @F1.c(value = "BelriTra")
    var belriTra: SelteViaSettings,
    @F1.c(value = "MoneyWaitingAdd")
    var moneyWaitingAdd: Double,
    @F1.c(value = "CombinedBalance")
    var combinedBalance: CombinedBalance,
    @F1.c(value = "HasObbenoAccounts")
    var hasObbenoAccounts: Boolean,
    @F1.c(value = "OrgForm")
    var orgForm: String,
    @F1.c(value = "BlockType")
    var blockType: String,
    @F1.c(value = "Sbp")
    var sbp: SbpDto
) {

    // Offered only when the line has a non-empty id, OFFERED status and a credit type other than
    // MODUL_CREDIT.
    val isCreditLineOffered: Boolean
        get() =
            creditLine.id.isNotEmpty()
                    && CreditLineStatus.OFFERED == creditLine.status
                    && CreditType.MODUL_CREDIT != creditLine.creditType

    val isOverdraftEnabled
        get() =

            overdraft.isIssued

    // Blocked is read from the overdraft's offered state, not from a separate flag.
    val isOverdraftBlocked: Boolean
        get() = overdraft.isOffered



    // Unlike isCreditLineOffered, this does not exclude the MODUL_CREDIT type.
    val isCreditLineIssued: Boolean
        get() =
            creditLine.id.isNotEmpty()
                && CreditLineStatus.ISSUED == creditLine.status


    // A null block list reads as empty, so callers never get null.
    val blocks: List<String> get() = innerBlocks ?: emptyList()

    fun addBlock(blockType: String) {
        // Builds a new list instead of changing the old one, so a list returned earlier by blocks
        // stays as it was. Duplicates are kept.
        innerBlocks = ArrayList(blocks).apply { add(blockType) }
    }

    fun setSbpEnabled(isEnabled: Boolean) {
        // Replaces sbp with a copy in which only hasRegistrationRequests changes.
        this.sbp = this.sbp.copy(hasRegistrationRequests = isEnabled)
    }

    // Passing null clears the blocks; blocks then returns an empty list.
    fun setBlocks(blocks: List<String>?) {
        this.innerBlocks = blocks
    }

    // True only when the inn has more than 10 characters: 12 gives true, 10 gives false, and a
    // null inn gives false.
    val isInnLong
        get() = inn?.run {
            length > 10
        } ?: false

    val shortName: String
        get() = companyShortName
}
