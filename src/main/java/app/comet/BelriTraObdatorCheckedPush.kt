/*
 * Comet payload that only exposes its "Data" check result, which is null when the message carries
 * none.
 */
package app.comet

import app.obdator.check.CheckingObdatorCometResultDto
import com.google.gson.annotations.SerializedName

class BelriTraObdatorCheckedPush protected constructor() : BasePayload() {
	@SerializedName("Data")
	private val data: CheckingObdatorCometResultDto? = null
	fun getData(): CheckingObdatorCometResultDto? {
		return data
	}
}
