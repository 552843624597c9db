/*
 * Gson-mapped record of one connected bank, holding its name, status text and bank code.
 */
package app.events

import com.google.gson.annotations.SerializedName

data class BankSourceDto(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("BankCode")
    val bankCode: String
)
