/*
 * Contract for cashback actions: connect, disconnect with confirmation, and take-profit with
 * confirmation. Each call is a one-shot Single.
 */
package cashback

import io.reactivex.Single
import of.CashbackConfirmResponse
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto

interface CashbackRepository {

    fun cashbackTakeProfit(): Single<CashbackTakeProfitDto>
    fun cashbackTakeProfitConfirm(): Single<CashbackConfirmResponse>

    fun cashbackConnect(): Single<Boolean>
    fun cashbackDisconnect(): Single<CashbackDisconnectDto>

    fun cashbackDisconnectConfirm(takeOff:Boolean?): Single<Boolean>
}
