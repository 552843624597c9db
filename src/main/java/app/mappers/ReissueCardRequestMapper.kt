/*
 * Builds a ReissueCardRequest from its DTO, copying id and isExists and converting the nested data
 * and address with the two injected mappers.
 */
package app.mappers

import app.card2.ReissueCardRequestDto
import app.tortezo.ReissueCardRequest
import app.converter.Converter

class ReissueCardRequestMapper(
    private val reissueCardRequestDataMapper: ReissueCardRequestDataMapper,
    private val reissueCardAddressMapper: ReissueCardAddressMapper
) : Converter<ReissueCardRequestDto, ReissueCardRequest> {

  override fun convert(input: ReissueCardRequestDto): ReissueCardRequest {
    // A null data or address stays null and skips its mapper, so either part can be missing
    // without affecting the other.
    return ReissueCardRequest(
        id = input.id,
        isExists = input.isExists,
        data = input.data?.let { reissueCardRequestDataMapper.convert(it) },
        address = input.address?.let { reissueCardAddressMapper.convert(it) }
    )
  }
}
