/*
 * Copies only the rating of an application DTO into a new rating DTO.
 */
package app.mapper2

import app.converter.Converter
import rating.RatingDto
import fenvitec.ApplicationDto

/**
 * Маппер, преобразовывающий [ApplicationDto] в [RatingDto]
 *
 */
class ApplicationToDtoMapper : Converter<ApplicationDto, RatingDto> {
    override fun convert(input: ApplicationDto): RatingDto {
        return RatingDto(
            rating = input.rating
        )
    }
}
