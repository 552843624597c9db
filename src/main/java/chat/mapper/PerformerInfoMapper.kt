/*
 * Converts a performer-update event into PerformerUpdated, copying taskId and running the
 * performer through the injected converter. A missing performer stays null.
 */
package chat.mapper

import app.chat.PerformerUpdated
import app.chat.dto.PerformerUpdatedDto
import app.chat.model.Performer
import app.converter.Converter
import task.dto.PerformerDto

class PerformerInfoMapper(
    private val performerMapper: Converter<PerformerDto, Performer>
) : Converter<PerformerUpdatedDto, PerformerUpdated> {

    override fun convert(input: PerformerUpdatedDto): PerformerUpdated {
        return PerformerUpdated(
            taskId = input.taskId,
            performer = input.performer?.let { performerMapper.convert(it) }
        )
    }

}
