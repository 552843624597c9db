/*
 * Converts one TaskElementContentDto into TaskElementContent, handing each nested part to an
 * injected converter: payloads, control rows, recommendations and attachments. Payloads and
 * controls are lists of lists, and they are mapped row by row so the grouping of the inner lists
 * is kept.
 */
package app.mappers2

import app.chat.model.AttachedFile
import app.chat.model.MessageControls
import app.chat.model.MessagePayload
import app.chat.model.RecommendationControl
import app.chat.model.TaskElementContent
import app.converter.Converter
import task.dto.AttachedFileDto
import task.dto.MessageControlsDto
import task.dto.MessagePayloadDto
import task.dto.RecommendationControlDto
import task.dto.TaskElementContentDto

class MessageListMapper(private val messagePayloadMapper: Converter<MessagePayloadDto, MessagePayload>,
                        private val messageControlsMapper: Converter<MessageControlsDto, MessageControls>,
                        private val recommendationsMapper: Converter<RecommendationControlDto, RecommendationControl>,
                        private val attachedFileMapper: Converter<AttachedFileDto, AttachedFile>)
    : Converter<TaskElementContentDto, TaskElementContent> {

    /**
     * Payloads and attachments are mapped with no null check. Null controls become an empty list
     * and null recommendations stay null. The inner payload lists and the attachment list are made
     * mutable, while the control rows are not.
     */
    override fun convert(input: TaskElementContentDto): TaskElementContent {
        return TaskElementContent(
            input.text,
            input.messagePayloads.map { payloads ->
                payloads.map { messagePayloadMapper.convert(it) }.toMutableList()
            },
            input.controls?.map { controls ->
                controls.map { messageControlsMapper.convert(it) }
            } ?: emptyList(),
            input.recommendations?.let {
                recommendationsMapper.convert(it)
            },
            input.attachments.map { attachedFileMapper.convert(it) }.toMutableList())
    }
}
