/*
 * A Retrofit interface in which each call returns an RxJava Single that emits the list once or
 * fails with an error.
 */
package welrera.ru.repository.banks

import bank3.BankDto
import bank3.BankInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface IBanksApi {
  @GET("api/obbeno/connections")
  fun loadBanks(): Single<List<BankDto>>

  @GET("api/catalogs/banks")
  fun getBanksByBic(@Query("searchString") bic: String): Single<List<BankInfo>>
}
