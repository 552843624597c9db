/*
 * Chooses the transaction filter for a pager: DefaultPagerContext gets NoOpTransactionFilter, and
 * every other PagerContext gets TransactionFlagChecker, both working on PaymentDocument items.
 */
package app.sbp.view

import app.injection.account.DefaultPagerContext
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument
import app.transaction.mapping.NoOpTransactionFilter
import app.transaction.mapping.TransactionFlagChecker

object PagerFilterFactory {

    fun createPagerFilter(pagerContext: PagerContext): TransactionFilter<PaymentDocument> {
        return when (pagerContext) {
            is DefaultPagerContext -> NoOpTransactionFilter()
            else -> TransactionFlagChecker()
        }
    }
}
