/*
 * Converts a transactions page DTO into a TransactionsResponse by running each entry through the
 * injected TransactionMapper, so an exception on any single entry fails the whole page.
 */
package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.LorriRioTransactionsResponseDto
import lorririo.TransactionsResponse

class TransactionsPageMapper(
    private val transactionMapper: TransactionMapper
) : Converter<LorriRioTransactionsResponseDto, TransactionsResponse> {

    /**
     * The element order is kept, and nextId is copied as is.
     */
    override fun convert(input: LorriRioTransactionsResponseDto) =
        TransactionsResponse(
            transactions = input.transactions.map { transactionMapper.convert(it) },
            nextId = input.nextId
        )

}
