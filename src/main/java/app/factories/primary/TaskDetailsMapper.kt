/*
 * Converts a DocumentDetailsDto to DocumentDetails. The topic is delegated to an injected topic
 * converter and the attachment type is parsed through AttachmentType.fromValue; all other fields
 * are copied.
 */
package app.factories.primary

import app.chat.model.TaskTopic
import app.converter.Converter
import app.documents2.DocumentDetailsDto
import documents.AttachmentType
import documents.DocumentDetails
import task.dto2.TaskTopicDto

internal class TaskDetailsMapper(private val taskTopicMapper: Converter<TaskTopicDto, TaskTopic>) :
    Converter<DocumentDetailsDto, DocumentDetails> {
    override fun convert(input: DocumentDetailsDto): DocumentDetails {
        return with(input) {
            // A null topic stays null, and the topic converter is never called for it.
            DocumentDetails(
                topic = topic?.let(taskTopicMapper::convert),
                messageId = messageId,
                size = size,
                isThumbnailAvailable = isThumbnailAvailable,
                type = AttachmentType.fromValue(type),
                fileExtension = fileExtension
            )
        }
    }
}
