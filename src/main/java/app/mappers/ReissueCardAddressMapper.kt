package app.mappers

import app.tortezo.ReissueCardAddress
import card.ReissueCardAddressDto
import app.converter.Converter

class ReissueCardAddressMapper : Converter<ReissueCardAddressDto, ReissueCardAddress> {

  /**
   * This is the inverse of ReissueCardAddressDtoMapper; each field is copied under its own name.
   */
  override fun convert(input: ReissueCardAddressDto): ReissueCardAddress {
    return ReissueCardAddress(
        index = input.index,
        city = input.city,
        street = input.street,
        houseNumber = input.houseNumber,
        officeNumber = input.officeNumber
    )
  }
}
