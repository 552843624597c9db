/*
 * Builds the request-parameter DTO for a transactions query, handing the period to PeriodMapper
 * and reducing status and type objects to their raw values.
 */
package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.LorriRioTransactionsRequestParamsDto
import lorririo.PeriodFilter
import lorririo.TransactionsRequestParams

class FilterMapper(
    private val dtoMapperRequestPeriod: PeriodMapper
) :
    Converter<TransactionsRequestParams, LorriRioTransactionsRequestParamsDto> {

    /**
     * A null period stays null and never reaches the injected mapper.
     */
    private fun mapPeriod(input: PeriodFilter?) =
        input?.let { dtoMapperRequestPeriod.convert(it) }

    /**
     * Null status or type lists stay null, and non-null lists keep their order.
     */
    override fun convert(input: TransactionsRequestParams) =
        LorriRioTransactionsRequestParamsDto(
            periodFilter = mapPeriod(input.periodFilter),
            pageSize = input.pageSize,
            statuses = input.statuses?.map { it.status },
            types = input.types?.map { it.type }
        )
}
