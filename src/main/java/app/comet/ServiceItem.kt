/*
 * Exposes a ServiceDto from "Data" and reports its task id through TaskKeyed.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.dto.ServiceDto

class ServiceItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    lateinit var data: ServiceDto
        private set

    override val taskId: String
        get() = data.taskId

    companion object
}
