package app.mappers

import app.tortezo.ReissueCardAddress
import app.tortezo.dto.ReissueCardAddressDto
import app.converter.Converter

class ReissueCardAddressDtoMapper : Converter<ReissueCardAddress, ReissueCardAddressDto> {

  /**
   * Field names differ between the models: houseNumber goes to house, and officeNumber goes to
   * apartment.
   */
  override fun convert(input: ReissueCardAddress): ReissueCardAddressDto {
    return ReissueCardAddressDto(
        index = input.index,
        city = input.city,
        street = input.street,
        house = input.houseNumber,
        apartment = input.officeNumber
    )
  }
}
