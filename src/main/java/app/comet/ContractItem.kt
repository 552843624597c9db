/*
 * Keys a deserialized status-update DTO by its task id and turns it into the domain model through
 * a Converter that the caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.StatusUpdated
import app.chat.dto.StatusUpdatedDto
import app.converter.Converter

class ContractItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    private lateinit var data: StatusUpdatedDto

    override val taskId: String
        get() = data.taskId

    /**
     * The converter runs on each call, and no result is cached.
     */
    fun toDomain(mapper: Converter<StatusUpdatedDto, StatusUpdated>): StatusUpdated {
        return mapper.convert(data)
    }

    companion object
}
