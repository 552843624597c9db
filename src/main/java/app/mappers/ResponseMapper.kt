/*
 * The import aliases swap the names: the input is app.card2.ReissuedCardInfo and the output is
 * tortezo.ReissuedCardActivateResult, which carries only cardInfo.
 */
package app.mappers

import app.card2.ReissuedCardInfo as ReissuedCardInfoDto
import tortezo.ReissuedCardActivateResult as ReissuedCardInfo
import app.converter.Converter

class ResponseMapper : Converter<ReissuedCardInfoDto, ReissuedCardInfo> {

  override fun convert(input: ReissuedCardInfoDto): ReissuedCardInfo {
    return ReissuedCardInfo(cardInfo = input.cardInfo)
  }
}
