package company

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * isDefault defaults to null, not false; defaultBankAccount picks an account only when isDefault
 * is exactly true.
 */
class BankAccount(
    @c("AccountNumber")
    val accountNumber: String? = "",

    @c("IsDefault")
    val isDefault: Boolean? = null,

    @c("Code")
    val code: String? = "",

    @c("BankId")
    val bankId: String? = "",

    @c("BankName")
    val bankName: String? = "",

    @c("BankStatus")
    val bankStatus: String? = "",

    @c("AccountId")
    val accountId: String? = "",
    @c("BankCorrAccount") val bankCorrAccount: String? = "",
    @c("BankAddress") val bankAddress: String? = ""
) : Serializable
