/*
 * Holds registration info that Gson reads from capitalized JSON keys: phone and address, two
 * capability flags defaulting to false, one bank account, retail points, merchant category codes
 * and a second list of bank accounts.
 */
package payment.model

import app.dto.evmeren.MerchantCategoryCodeDto
import app.dto.evmeren.EvmeRenSummaryDto
import app.dto.evmeren.SbpBankAccountDto
import com.google.gson.annotations.SerializedName

/**
 * availableBankAccount is read from the plural key BankAccounts, while bankAccount comes from the
 * singular key BankAccount.
 */
data class EvmeRenRegistrationInfoResponse(
    @SerializedName("Phone")
    var phone: String,
    @SerializedName("Address")
    var address: String,
    @SerializedName("HasInternetAcquiring")
    var hasInternetAcquiring: Boolean = false,
    @SerializedName("HasModulKassa")
    var hasModulKassa: Boolean = false,
    @SerializedName("BankAccount")
    var bankAccount: SbpBankAccountDto,
    @SerializedName("RetailPoints")
    var retailPoints: List<EvmeRenSummaryDto>,
    @SerializedName("MerchantCategoryCodes")
    var merchantCategoryCodes: List<MerchantCategoryCodeDto>,
    @SerializedName("BankAccounts")
    var availableBankAccount: List<SbpBankAccountDto>
)
