/*
 * Info response holding account entries and merchant category codes; both lists default to empty
 * rather than null when built without arguments.
 */
package b2b

import category.MerchantCategoryCode
import com.google.gson.annotations.SerializedName

data class EvmeRenInfoResponse(
        @SerializedName("BankAccounts")
        val accounts: List<AccountForRegistrationB2bTsp> = emptyList(),
        @SerializedName("MerchantCategoryCodes")
        val merchantCategoryCodes: List<MerchantCategoryCode> = emptyList()
)
