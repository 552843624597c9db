package app.tariff

import limits.LimitInfo
import app.payment.DataTariffLimitResponse
import app.payment.TransactionsListDto
import app.tariffs.TariffsInfoResponseDto
import io.reactivex.Single

/**
 * Tariff info, limits and paged transactions, each returned as a Single.
 */
interface TariffsService {

    fun getTariffsInfo(): Single<TariffsInfoResponseDto>

    fun getTariffsLimits(): Single<List<DataTariffLimitResponse>>

    /**
     * limitType is a raw String; nothing here checks its value.
     */
    fun getLimitByType(limitType: String): Single<LimitInfo>

    fun loadNextPage(nextPageId: String): Single<TransactionsListDto>
}
