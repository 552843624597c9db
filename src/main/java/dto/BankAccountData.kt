/*
 * Groups one main account with a list of further bank accounts.
 */
package dto

import com.google.gson.annotations.SerializedName

data class BankAccountData(
    @SerializedName("main")
    val main: AccountData,
    @SerializedName("bank_accounts")
    val bankAccounts: List<AccountData>
)
