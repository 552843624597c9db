/*
 * Lifecycle-aware source of bank lists, either for all banks or for one company, plus a read-only
 * state view.
 */
package app.banks

import androidx.lifecycle.LifecycleObserver
import bank.Bank
import io.reactivex.Single
import welrera.ru.repository.account.CompaniesInfo

interface ObbenoManager : LifecycleObserver {

    fun loadBanks(): Single<List<Bank>>
    fun loadBanksForCompany(company: CompaniesInfo): Single<List<Bank>>
    fun getState(): ObbenoState
}
