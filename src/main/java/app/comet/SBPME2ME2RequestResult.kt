/*
 * Comet payload that exposes "Data" directly as a nullable Me2MeRequestResultDto.
 */
package app.comet

import app.dto.Me2MeRequestResultDto
import com.google.gson.annotations.SerializedName

class SBPME2ME2RequestResult : BasePayload() {

	@SerializedName("Data")
	val data: Me2MeRequestResultDto? = null

}
