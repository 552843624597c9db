/*
 * Read-only account record mapped from JSON; the balance is held as a string, not a number.
 */
package dto

import com.google.gson.annotations.SerializedName

data class AccountData(
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("balance")
    val balance: String
)
