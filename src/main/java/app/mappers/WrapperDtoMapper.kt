package app.mappers

import tortezo.TorteZoResponse as TorteZoResult
import card.TorteZoResult as TorteZoResultDto
import app.converter.Converter

class WrapperDtoMapper : Converter<TorteZoResultDto, TorteZoResult> {

  /**
   * Only the result field is carried into TorteZoResult.
   */
  override fun convert(input: TorteZoResultDto): TorteZoResult {
    return TorteZoResult(
        result = input.result
    )
  }
}
