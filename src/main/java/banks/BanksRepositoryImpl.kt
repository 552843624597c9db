/*
 * Forwards bank lookups straight to the injected API: a search by BIC and a full bank list, each
 * returned unchanged as an RxJava Single.
 */
package banks

import bank3.BankDto
import bank3.BankInfo
import io.reactivex.Single
import welrera.ru.repository.banks.IBanksApi
import welrera.ru.repository.banks.IBanksRepository

class BanksRepositoryImpl(private val banksApi: IBanksApi) : IBanksRepository {
    override fun getBanksByBic(bic: String): Single<List<BankInfo>> {
        return banksApi.getBanksByBic(bic)
    }

    override fun loadBanks(): Single<List<BankDto>> {
        return banksApi.loadBanks()
    }
}
