/*
 * Response to the account connection request: echoes the token intent id, may carry a challenge
 * value, and reports the outcome.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class SbPayAccountConnectionResponse(
	@SerializedName("TokenIntentId")
	var tokenIntentId: String,
	@SerializedName("TokenIntentChallengeValue")
	var tokenIntentChallengeValue: String? = null,
	@SerializedName("Status")
	var status: ConnectionStatus
) {

	/**
	 * Gson matches the lowercase JSON values success and failed to these two constants.
	 */
	enum class ConnectionStatus {
		@SerializedName("success") Success,
		@SerializedName("failed") Failed
	}
}
