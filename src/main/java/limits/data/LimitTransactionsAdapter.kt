/*
 * Implements TariffsService by forwarding each call with its arguments unchanged to the held
 * TariffsApi: next-page transactions, a limit by type, tariff info and tariff limits.
 */
package limits.data

import app.di.api.TariffsApi
import limits.LimitInfo
import app.payment.TransactionsListDto
import app.tariff.TariffsService
import io.reactivex.Single

class LimitTransactionsAdapter(
    private val limitTransactionsRepository: TariffsApi,
) : TariffsService {

    override fun loadNextPage(nextPageId: String): Single<TransactionsListDto> {
        return limitTransactionsRepository.loadPage(nextPageId)
    }

    override fun getLimitByType(limitName: String): Single<LimitInfo> {
        return limitTransactionsRepository.loadLimits(limitName)
    }

    /**
     * Return types here are inferred from TariffsApi, so they must stay compatible with what
     * TariffsService declares.
     */
    override fun getTariffsInfo() = limitTransactionsRepository.getTariffsInfo()

    override fun getTariffsLimits() = limitTransactionsRepository.getTariffsLimits()

}
