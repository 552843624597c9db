/*
 * Supplies the account balance as a stream of TotalBalanceInfo paired with its AccountInfo.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import io.reactivex.Observable
import welrera.ru.repository.account.AccountInfo

interface TotalBalanceSource {

    fun getAccountBalance(): Observable<Pair<TotalBalanceInfo, AccountInfo>>
}
