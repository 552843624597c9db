/*
 * Carries one bank's details, which Gson fills from capitalized JSON keys through the
 * SerializedName annotations.
 */
package welrera.ru.commonapp.dataModel.transactionStatus

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a key missing from the JSON reads as blank.
 */
data class BankDto(
    @SerializedName("Id")
    val id: String = "",
    @SerializedName("Bik")
    val bik: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("AccountNumber")
    val accountNumber: String = "",
    @SerializedName("CorrAccountNumber")
    val corrAccountNumber: String = ""
)
