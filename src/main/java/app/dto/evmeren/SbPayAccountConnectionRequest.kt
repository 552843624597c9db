/*
 * Request body that pairs a token intent id with a bank account id, serialized by Gson from
 * private fields.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class SbPayAccountConnectionRequest(
	@SerializedName("TokenIntentId")
	private val token: String,
	@SerializedName("BankAccountId")
	private val accountId: String
)
