/*
 * Gson request body adding a bank by member id to an account; also implements
 * java.io.Serializable.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Me2MeAddBankRequest(
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("MemberId")
    val memberId: String
) : Serializable
