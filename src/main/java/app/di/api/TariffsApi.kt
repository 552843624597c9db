/*
 * Declares the reactive calls for transaction pages, limits by type, tariff info and tariff
 * limits, each giving one result or an error as an RxJava Single.
 */
package app.di.api

import app.payment.DataTariffLimitResponse
import app.payment.TransactionsListDto
import app.tariffs.TariffsInfoResponseDto
import io.reactivex.Single
import limits.LimitInfo

interface TariffsApi{

    fun loadPage(nextPageId: String): Single<TransactionsListDto>

    fun loadLimits(limitType: String): Single<LimitInfo>

    fun getTariffsInfo(): Single<TariffsInfoResponseDto>

    fun getTariffsLimits(): Single<List<DataTariffLimitResponse>>

}
