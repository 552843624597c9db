/*
 * Holds one company bank account mapped by Gson. Its properties are read-only. isDefault starts as
 * null rather than false, so CompanyRequisites treats an absent flag as "not default" because it
 * tests for true exactly.
 */
package company

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankAccount(
    @SerializedName("AccountNumber")
    val accountNumber: String? = "",

    @SerializedName("IsDefault")
    val isDefault: Boolean? = null,

    @SerializedName("Code")
    val code: String? = "",

    @SerializedName("BankId")
    val bankId: String? = "",

    @SerializedName("BankName")
    val bankName: String? = "",

    @SerializedName("BankStatus")
    val bankStatus: String? = "",

    @SerializedName("AccountId")
    val accountId: String? = "",
    @SerializedName("BankCorrAccount") val bankCorrAccount: String? = "",
    @SerializedName("BankAddress") val bankAddress: String? = ""
) : Serializable
