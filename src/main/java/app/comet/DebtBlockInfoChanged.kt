/*
 * Comet payload that exposes the nullable alert from "Data" through getData.
 */
package app.comet

import app.business.AlertDto
import com.google.gson.annotations.SerializedName

class DebtBlockInfoChanged protected constructor() : BasePayload() {
	@SerializedName("Data")
	private val data: AlertDto? = null
	fun getData(): AlertDto? {
		return data
	}
}
