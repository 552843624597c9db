/*
 * Exposes a stream of BlockData updates and nests the navigator used for refill, overdraft and
 * credit-line navigation.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import io.reactivex.Observable

interface TotalBalanceEventSource {
    val events: Observable<BlockData>

    interface TotalBalanceNavigator {

        fun openRefillDetail()
        fun showOverdraftInfo()
        fun openCreditLine(creditLineId: String)
    }
}
