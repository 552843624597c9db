package chat.mapper

import app.chat.StatusUpdated
import app.chat.dto.StatusUpdatedDto
import app.converter.Converter
import app.task.TaskStatus

class ChatItemMapper: Converter<StatusUpdatedDto, StatusUpdated> {

    /**
     * The raw status value is turned into TaskStatus by fromValue (a missing one stays null);
     * taskId and statusDate are copied unchanged.
     */
    override fun convert(input: StatusUpdatedDto): StatusUpdated {
        return StatusUpdated(
            taskId = input.taskId,
            status = input.status?.let(TaskStatus::fromValue),
            statusDate = input.statusDate,
        )
    }

}
