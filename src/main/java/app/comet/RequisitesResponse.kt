/*
 * Exposes an ActionResultDto from "Data"; only deserialization assigns data.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.payment.ActionResultDto

class RequisitesResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: ActionResultDto
        private set

    companion object
}
