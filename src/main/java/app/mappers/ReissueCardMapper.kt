/*
 * Turns an OrderTorteZo into an OrderTorteZoDto. The phone, account, card, network and codeword
 * fields are copied as they are, and the nested address goes to the injected converter. The
 * converter is typed by its interface, so any ReissueCardAddress-to-DTO converter can be supplied.
 */
package app.mappers

import app.tortezo.OrderTorteZo
import app.tortezo.ReissueCardAddress
import card.OrderTorteZoDto
import card.ReissueCardAddressDto
import app.converter.Converter

class ReissueCardMapper(private val reissueCardAddressDtoMapper: Converter<ReissueCardAddress, ReissueCardAddressDto>) :
    Converter<OrderTorteZo, OrderTorteZoDto> {

  /**
   * A null address stays null and never reaches the address mapper.
   */
  override fun convert(input: OrderTorteZo): OrderTorteZoDto {
    return OrderTorteZoDto(
        address = input.address?.let { reissueCardAddressDtoMapper.convert(it) },
        contactPhone = input.contactPhone,
        bankAccountId = input.bankAccountId,
        cardId = input.cardId,
        paymentNetwork = input.paymentNetwork,
        codeword = input.codeword
    )
  }
}
