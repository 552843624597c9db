package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import io.reactivex.Observable as r_2
import welrera.ru.repository.account.AccountInfo

/**
 * Each emission pairs a balance with the account info it belongs to.
 */
interface TotalBalanceSource {

    fun getAccountBalance(): r_2<Pair<TotalBalanceInfo, AccountInfo>>
}
