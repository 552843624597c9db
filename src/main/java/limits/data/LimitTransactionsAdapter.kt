package limits.data

import app.di.api.TariffsApi
import limits.LimitInfo
import app.payment.TransactionsListDto
import app.tariff.TariffsService
import io.reactivex.Single as A_2

/**
 * Adapts TariffsApi to TariffsService by pure delegation; errors and empty results pass through
 * from TariffsApi unchanged, with no mapping or retry.
 */
class LimitTransactionsAdapter(
    private val limitTransactionsRepository: TariffsApi,
) : TariffsService {

    override fun loadNextPage(nextPageId: String): A_2<TransactionsListDto> {
        return limitTransactionsRepository.loadPage(nextPageId)
    }

    override fun getLimitByType(limitName: String): A_2<LimitInfo> {
        return limitTransactionsRepository.loadLimits(limitName)
    }

    override fun getTariffsInfo() = limitTransactionsRepository.getTariffsInfo()

    override fun getTariffsLimits() = limitTransactionsRepository.getTariffsLimits()

}
