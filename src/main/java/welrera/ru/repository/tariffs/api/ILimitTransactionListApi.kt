package welrera.ru.repository.tariffs.api

import app.di.api.LimitFilter
import app.payment.DataTariffLimitResponse
import app.payment.TransactionsListDto
import app.tariffs.TariffsInfoResponseDto
import io.reactivex.Single
import limits.LimitInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Tariff limits and the operations counted against them.
 *
 * The two transaction paths are those ApiRetrofitSpecification uses for the same data. The paths
 * of getTariffsInfo and getTariffsLimits are inferred (no caller in the tree names them), placed
 * under the same api/v2/tariffs/limits section.
 */
interface ILimitTransactionListApi {

    @GET("api/v2/tariffs/limits/transactions")
    fun loadLimitTransactions(@QueryMap limitFilter: LimitFilter): Single<LimitInfo>

    @GET("api/v2/tariffs/limits/transactions/next/{nextId}")
    fun loadMoreLimitTransactions(@Path("nextId") nextId: String): Single<TransactionsListDto>

    @GET("api/v2/tariffs/limits/info")
    fun getTariffsInfo(): Single<TariffsInfoResponseDto>

    @GET("api/v2/tariffs/limits/groups")
    fun getTariffsLimits(): Single<List<DataTariffLimitResponse>>
}
