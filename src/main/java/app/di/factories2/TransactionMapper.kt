package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.LorriRioTransactionDto
import lorririo.Status
import lorririo.Transaction2

class TransactionMapper : Converter<LorriRioTransactionDto, Transaction2> {
    /**
     * Arguments are positional, so their order must match Transaction2's constructor; state
     * becomes Status via fromStatus.
     */
    override fun convert(input: LorriRioTransactionDto) = Transaction2(
        input.id, Status.fromStatus(input.status.orEmpty()),
        input.description, input.invoiceAmount, input.invoiceDate, input.currency,
        input.refundedAmount, input.refundedDate,
        input.evmeRenName,
        input.panMask,
        input.accountMask
    )
}
