package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.EvmeRenSummaryDto
import app.retail.EvmeRen
import app.retail.SbpService

/**
 * The type is kept raw, while the service is parsed through SbpService.fromValue.
 */
class EvmeRenSummaryMapper : Converter<EvmeRenSummaryDto, EvmeRen> {
    override fun convert(input: EvmeRenSummaryDto): EvmeRen {
        return with(input) {
            EvmeRen(
                id = id,
                address = address,
                type = type,
                service = SbpService.fromValue(service)
            )
        }
    }
}
