/*
 * Copies the from and to bounds of a PeriodFilter into the DTO form used in transaction requests.
 */
package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.LorriRioPeriodFilterDto
import lorririo.PeriodFilter

class PeriodMapper : Converter<PeriodFilter, LorriRioPeriodFilterDto> {
    override fun convert(input: PeriodFilter) =
        LorriRioPeriodFilterDto(
            from = input.from,
            to = input.to
        )
}
