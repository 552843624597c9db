/*
 * Gson model of a bank account; the balance is kept as a string and, like category and number, may
 * be null.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class SbpBankAccountDto(
    @SerializedName("Id") val id: String,
    @SerializedName("Category") val category: String?,
    @SerializedName("Number") val number: String?,
    @SerializedName("Balance") val balance: String?
)
