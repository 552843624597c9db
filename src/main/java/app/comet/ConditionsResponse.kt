/*
 * Carries a CometStatusDto from "Data"; reading the lateinit data before Gson sets it throws.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.dto.CometStatusDto

class ConditionsResponse : BasePayload() {
    @SerializedName("Data")
    lateinit var data: CometStatusDto
        private set

    companion object
}
