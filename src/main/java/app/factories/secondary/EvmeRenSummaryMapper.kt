/*
 * Maps an EvmeRenSummaryDto to the short EvmeRen form that EvmeRenListMapper uses for retail
 * points, copying id, name and address unchanged.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.EvmeRenSummaryDto
import app.retail.EvmeRen
import app.retail.SbpService

/**
 * The point's service is parsed through SbpService.findByValue and becomes its type.
 */
class EvmeRenSummaryMapper : Converter<EvmeRenSummaryDto, EvmeRen> {
    override fun convert(input: EvmeRenSummaryDto): EvmeRen {
        return with(input) {
            EvmeRen(
                id = id,
                name = name,
                address = address,
                type = SbpService.findByValue(service)
            )
        }
    }
}
