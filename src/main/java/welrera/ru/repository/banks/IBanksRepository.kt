/*
 * A repository contract with the same two bank lookups as IBanksApi, each returned as a
 * single-result RxJava stream.
 */
package welrera.ru.repository.banks

import bank3.BankDto
import bank3.BankInfo
import io.reactivex.Single
import retrofit2.http.Query

interface IBanksRepository {

  fun loadBanks(): Single<List<BankDto>>

  fun getBanksByBic(@Query("searchString") bic: String): Single<List<BankInfo>>
}
