package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import io.reactivex.Observable as r_2

/**
 * The navigator lists the same navigation calls that the contract runs only once.
 */
interface TotalBalanceEventSource {
    val events: r_2<BlockData>

    interface TotalBalanceNavigator {

        fun openRefillDetail()
        fun showOverdraftInfo()
        fun openCreditLine(creditLineId: String)
    }
}
