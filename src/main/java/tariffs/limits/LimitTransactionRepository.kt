/*
 * Implements TariffsApi by passing each request on to ILimitTransactionListApi. Only loadLimits
 * builds anything itself: a new LimitFilter for each call, carrying the limit type and the Gson
 * instance. The other calls return the API's Single as it is.
 */
package tariffs.limits

import app.di.api.LimitFilter
import app.di.api.TariffsApi
import app.payment.DataTariffLimitResponse
import app.payment.TransactionsListDto
import app.tariffs.TariffsInfoResponseDto
import com.google.gson.Gson
import io.reactivex.Single
import limits.LimitInfo
import welrera.ru.repository.tariffs.api.ILimitTransactionListApi

/**
 * Loads tariff limits and their operations from the server. The Gson instance formats the filter
 * values the query carries.
 */
class LimitTransactionRepository(
    private val api: ILimitTransactionListApi,
    private val gson: Gson
) : TariffsApi {

    /**
     * nextPageId goes to the API unchanged; this class keeps no paging state between calls.
     */
    override fun loadPage(nextPageId: String): Single<TransactionsListDto> =
        api.loadMoreLimitTransactions(nextPageId)

    override fun loadLimits(limitType: String): Single<LimitInfo> =
        api.loadLimitTransactions(
            LimitFilter.Builder(gson)
                .withLimitType(limitType)
                .build()
        )

    override fun getTariffsInfo(): Single<TariffsInfoResponseDto> = api.getTariffsInfo()

    override fun getTariffsLimits(): Single<List<DataTariffLimitResponse>> = api.getTariffsLimits()
}
