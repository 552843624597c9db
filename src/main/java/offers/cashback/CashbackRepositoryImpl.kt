package offers.cashback

import io.reactivex.Single as A_2
import welrera.ru.repository.offers.api.OffersApi
import of.CashbackConfirmResponse
import of.CashbackDisconnectConfirmRequest
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto
import of.OffersDto

/**
 * Every method hands the OffersApi stream on as-is, with no caching, mapping or error handling, so
 * failures reach callers unchanged.
 */
internal class CashbackRepositoryImpl(private val offersApi: OffersApi) : CashbackRepository {

    override fun getOffersList(): A_2<List<OffersDto>> = offersApi.loadOffersList()

    override fun cashbackDisconnectConfirm(takeOff: Boolean?): A_2<CashbackConfirmResponse> {
        // A null takeOff is wrapped into the request unchanged.
        return offersApi.cashbackDisconnectConfirm(CashbackDisconnectConfirmRequest(takeOff))
    }

    override fun cashbackConnect(): A_2<CashbackConfirmResponse> = offersApi.cashbackConnect()

    override fun cashbackDisconnect(): A_2<CashbackDisconnectDto> = offersApi.cashbackDisconnect()

    override fun cashbackTakeProfit(): A_2<CashbackTakeProfitDto> = offersApi.cashbackTakeProfit()

    override fun cashbackTakeProfitConfirm(): A_2<CashbackConfirmResponse> {
        return offersApi.cashbackTakeProfitConfirm()
    }

    override fun requestConnectingMasterCardBusinessBonus(): A_2<String> {
        return offersApi.requestConnectingMasterCardBusinessBonus()
    }
}
