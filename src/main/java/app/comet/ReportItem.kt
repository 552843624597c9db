/*
 * Keys a performer-update DTO by task id and converts it to a PerformerUpdated through a converter
 * that the caller supplies.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import app.chat.PerformerUpdated
import app.chat.dto.PerformerUpdatedDto
import app.converter.Converter

class ReportItem protected constructor() : BasePayload(), TaskKeyed {
    @SerializedName("Data")
    lateinit var data: PerformerUpdatedDto
        private set

    override val taskId: String
        get() = data.taskId

    /**
     * The DTO stays readable through data, and this call adds only the conversion.
     */
    fun toDomain(mapper: Converter<PerformerUpdatedDto, PerformerUpdated>): PerformerUpdated {
        return mapper.convert(data)
    }

    companion object
}
