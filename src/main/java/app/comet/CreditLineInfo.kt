/*
 * Comet payload that carries nullable credit line data from "Data", which is null when the message
 * omits it.
 */
package app.comet

import app.events.CreditLineBase
import com.google.gson.annotations.SerializedName

class CreditLineInfo protected constructor() : BasePayload() {
	@SerializedName("Data")
	private val data: CreditLineBase? = null
	fun getData(): CreditLineBase? {
		return data
	}
}
