/*
 * RxJava contract for cashback offers; disconnect and take-profit each have a separate confirm
 * call, and connect and both confirms share one response type.
 */
package offers.cashback

import io.reactivex.Single
import of.CashbackConfirmResponse
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto
import of.OffersDto

interface CashbackRepository {

    fun getOffersList(): Single<List<OffersDto>>

    /**
     * takeOff is nullable, so a caller may leave the choice unset.
     */
    fun cashbackDisconnectConfirm(takeOff: Boolean?): Single<CashbackConfirmResponse>

    fun cashbackConnect(): Single<CashbackConfirmResponse>

    fun cashbackDisconnect(): Single<CashbackDisconnectDto>

    fun cashbackTakeProfit(): Single<CashbackTakeProfitDto>

    fun cashbackTakeProfitConfirm(): Single<CashbackConfirmResponse>

    fun requestConnectingMasterCardBusinessBonus(): Single<String>
}
