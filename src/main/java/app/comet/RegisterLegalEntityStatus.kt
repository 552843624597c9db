/*
 * Comet payload that exposes the nullable status DTO read from "Data" through getData.
 */
package app.comet

import app.dto.CometStatusDto
import com.google.gson.annotations.SerializedName

class RegisterLegalEntityStatus : BasePayload() {
	@SerializedName("Data")
	private val data: CometStatusDto? = null
	fun getData(): CometStatusDto? {
		return data
	}
}
