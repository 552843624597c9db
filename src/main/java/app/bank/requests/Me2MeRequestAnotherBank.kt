/*
 * Gson request body answering another bank's request for an operation on an account, with Allow as
 * the answer.
 */
package app.bank.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Me2MeRequestAnotherBank(
    @SerializedName("BankAccountId")
    val bankAccountId: String,
    @SerializedName("OperationId")
    val operationId: String,
    @SerializedName("Allow")
    val allow: Boolean
) : Serializable
