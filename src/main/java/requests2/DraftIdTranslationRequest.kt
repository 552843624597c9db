/*
 * Gson request body with pan, amount, account number, description and oid; bankAccountNumber is
 * serialized under the JSON key account_number.
 */
package requests2

import com.google.gson.annotations.SerializedName

data class DraftTranslationRequest(
  @SerializedName("pan")
  val pan: String,
  @SerializedName("amount")
  val amount: Double,
  @SerializedName("account_number")
  val bankAccountNumber: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("oid")
  val oid: String
)
