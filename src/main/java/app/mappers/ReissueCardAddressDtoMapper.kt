/*
 * Converts the app's ReissueCardAddress into ReissueCardAddressDto. This is the converter type
 * that ReissueCardMapper takes for the nested address of an order.
 */
package app.mappers

import app.tortezo.ReissueCardAddress
import card.ReissueCardAddressDto
import app.converter.Converter

class ReissueCardAddressDtoMapper : Converter<ReissueCardAddress, ReissueCardAddressDto> {

  /**
   * Each address field is copied under its own name.
   */
  override fun convert(input: ReissueCardAddress): ReissueCardAddressDto {
    return ReissueCardAddressDto(
        index = input.index,
        city = input.city,
        street = input.street,
        houseNumber = input.houseNumber,
        officeNumber = input.officeNumber
    )
  }
}
