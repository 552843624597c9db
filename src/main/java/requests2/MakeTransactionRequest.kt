/*
 * Gson request body for making a transaction; bankAccountNumber is sent under the JSON key
 * account, and amount is sent as a double.
 */
package requests2

import com.google.gson.annotations.SerializedName

data class MakeTransactionRequest(
  @SerializedName("description")
  val description: String,
  @SerializedName("account")
  val bankAccountNumber: String,
  @SerializedName("amount")
  val amount: Double,
  @SerializedName("pan")
  val pan: String
)
