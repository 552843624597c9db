/*
 * Maps a tariff DTO to a Tariff, putting an empty string in place of a null name or description,
 * while both rates pass through.
 */
package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.LorriRioTariffDto
import lorririo.Tariff

class OptionMapper : Converter<LorriRioTariffDto, Tariff> {
    override fun convert(input: LorriRioTariffDto) = Tariff(
        input.name ?: "",
        input.description ?: "",
        input.rate,
        input.retailRate
    )
}
