package app.tariff

import limits.LimitInfo
import app.payment.DataTariffLimitResponse
import app.payment.TransactionsListDto
import app.tariffs.TariffsInfoResponseDto
import io.reactivex.Single as A_2

/**
 * Tariff info, limits and paged transactions, each returned as an A_2.
 */
interface TariffsService {

    fun getTariffsInfo(): A_2<TariffsInfoResponseDto>

    fun getTariffsLimits(): A_2<List<DataTariffLimitResponse>>

    /**
     * limitType is a raw String; nothing here checks its value.
     */
    fun getLimitByType(limitType: String): A_2<LimitInfo>

    fun loadNextPage(nextPageId: String): A_2<TransactionsListDto>
}
