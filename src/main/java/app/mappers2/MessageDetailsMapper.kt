/*
 * Builds a ResponseMessage from a ResponseMessageDto, converting each attached file with the
 * injected file converter and the state value with FenviTec.fromValue; the other fields are copied
 * positionally in constructor order.
 */
package app.mappers2

import app.chat.model.AttachedFile
import app.chat.model.ResponseMessage
import app.converter.Converter
import message.dto.ResponseMessageDto
import fenvitec.FenviTec
import task.dto.AttachedFileDto

class MessageDetailsMapper(private val fileMapper: Converter<AttachedFileDto, AttachedFile>)
    : Converter<ResponseMessageDto, ResponseMessage> {

    override fun convert(input: ResponseMessageDto): ResponseMessage {
        return ResponseMessage(input.id,
            input.taskId,
            input.time,
            input.textMessage,
            input.attachedFiles?.map {
                // A null attachment list becomes an empty list, so ResponseMessage always receives
                // a non-null list.
                fileMapper.convert(it)
            } ?: emptyList(),
            input.canClientContinue,
            FenviTec.fromValue(input.fenviTecState),
            input.ratingButtonsTitle)
    }
}
