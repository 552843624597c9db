/*
 * Wraps the controls of a RecommendationControlDto into a RecommendationControl, converting each
 * one with the injected MessageControls converter; a null control list yields an empty list, so
 * the result never holds null.
 */
package app.mappers2

import app.chat.model.MessageControls
import app.chat.model.RecommendationControl
import app.converter.Converter
import task.dto.MessageControlsDto
import task.dto.RecommendationControlDto

class RecommendationsMapper(private val messageControlsMapper: Converter<MessageControlsDto, MessageControls>)
    : Converter<RecommendationControlDto, RecommendationControl> {
    override fun convert(input: RecommendationControlDto): RecommendationControl {
        return RecommendationControl(input.controls?.map { controlsDto ->
            messageControlsMapper.convert(controlsDto)
        } ?: emptyList())

    }
}
