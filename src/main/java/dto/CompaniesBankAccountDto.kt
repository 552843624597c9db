/*
 * Envelope holding BankAccountData under data, plus a private status string.
 */
package dto

import com.google.gson.annotations.SerializedName

data class CompaniesBankAccountDto(
    @SerializedName("data")
    val data: BankAccountData,
    @SerializedName("status")
    private val status: String
)
