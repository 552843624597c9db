/*
 * Comet payload that exposes "Data" directly as a nullable SbpC2CTransactionDto.
 */
package app.comet

import app.dto.SbpC2CTransactionDto
import com.google.gson.annotations.SerializedName

class SBPC2CReceiverInfo : BasePayload() {

	@SerializedName("Data")
	val data: SbpC2CTransactionDto? = null

}
