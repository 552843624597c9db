/*
 * Picks the AmountMapper for PaymentDocument amounts: BankAccountFilter gets
 * ExecutedStatusItemMapper, and the other three contexts get TransactionItemMapper.
 */
package app.sbp.view

import app.injection.account.BankAccountFilter
import app.injection.account.BankPagerContext
import app.injection.account.ObdatorFilter
import app.injection.account.DefaultPagerContext
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument
import app.transaction.mapping.ExecutedStatusItemMapper
import app.transaction.mapping.TransactionItemMapper

object PagerRendererFactory {

    fun createPagerRenderer(pagerContext: PagerContext): AmountMapper<PaymentDocument> {
        // Lacking an else branch, this when compiles only while these four cases cover every
        // PagerContext subtype; a new subtype needs a branch here.
        return when (pagerContext) {
            is BankAccountFilter -> ExecutedStatusItemMapper()
            is ObdatorFilter -> TransactionItemMapper()
            is BankPagerContext -> TransactionItemMapper()
            is DefaultPagerContext -> TransactionItemMapper()
        }
    }
}
