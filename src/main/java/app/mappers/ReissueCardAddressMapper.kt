package app.mappers

import app.tortezo.ReissueCardAddress
import app.tortezo.dto.ReissueCardAddressDto
import app.converter.Converter

class ReissueCardAddressMapper : Converter<ReissueCardAddressDto, ReissueCardAddress> {

  /**
   * This is the inverse of ReissueCardAddressDtoMapper: house becomes houseNumber, and apartment
   * becomes officeNumber.
   */
  override fun convert(input: ReissueCardAddressDto): ReissueCardAddress {
    return ReissueCardAddress(
        index = input.index,
        city = input.city,
        street = input.street,
        houseNumber = input.house,
        officeNumber = input.apartment
    )
  }
}
