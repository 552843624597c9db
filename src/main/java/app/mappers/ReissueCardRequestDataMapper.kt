/*
 * Copies each field of ReissueCardRequestDataDto into ReissueCardRequestData under the same name.
 * ReissueCardRequestMapper calls it for the data nested in a request.
 */
package app.mappers

import app.card2.ReissueCardRequestDataDto
import app.tortezo.ReissueCardRequestData
import app.converter.Converter

class ReissueCardRequestDataMapper : Converter<ReissueCardRequestDataDto, ReissueCardRequestData> {

  override fun convert(input: ReissueCardRequestDataDto): ReissueCardRequestData {
    return ReissueCardRequestData(
        fullMask = input.fullMask,
        lastNumbers = input.lastNumbers,
        phone = input.phone,
        receiverFIO = input.receiverFIO,
        themeId = input.themeId,
        validThru = input.validThru,
        newCardValidThru = input.newCardValidThru
    )
  }
}
