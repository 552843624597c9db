package offers.cashback

import io.reactivex.Single as A_2
import of.CashbackConfirmResponse
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto
import of.OffersDto

interface CashbackRepository {

    fun getOffersList(): A_2<List<OffersDto>>

    /**
     * takeOff may be null, and the implementation passes it through unchanged.
     */
    fun cashbackDisconnectConfirm(takeOff: Boolean?): A_2<CashbackConfirmResponse>

    fun cashbackConnect(): A_2<CashbackConfirmResponse>

    fun cashbackDisconnect(): A_2<CashbackDisconnectDto>

    fun cashbackTakeProfit(): A_2<CashbackTakeProfitDto>

    fun cashbackTakeProfitConfirm(): A_2<CashbackConfirmResponse>

    /**
     * The result is a plain String, not a DTO.
     */
    fun requestConnectingMasterCardBusinessBonus(): A_2<String>
}
