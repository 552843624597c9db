/*
 * Implements CashbackRepository by passing each call straight to the Retrofit OffersApi, with no
 * caching, retries or mapping of results in between. Each method returns the API's Single as is,
 * so errors, threading and when the request is sent are all left to the caller and to how the API
 * was built.
 */
package offers.cashback

import io.reactivex.Single
import welrera.ru.repository.offers.api.OffersApi
import of.CashbackConfirmResponse
import of.CashbackDisconnectConfirmRequest
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto
import of.OffersDto

internal class CashbackRepositoryImpl(private val offersApi: OffersApi) : CashbackRepository {

    override fun getOffersList(): Single<List<OffersDto>> = offersApi.loadOffersList()

    /**
     * Only this call builds a request object, wrapping the flag in
     * CashbackDisconnectConfirmRequest; a null takeOff goes into it unchanged.
     */
    override fun cashbackDisconnectConfirm(takeOff: Boolean?): Single<CashbackConfirmResponse> {
        return offersApi.cashbackDisconnectConfirm(CashbackDisconnectConfirmRequest(takeOff))
    }

    override fun cashbackConnect(): Single<CashbackConfirmResponse> = offersApi.cashbackConnect()

    override fun cashbackDisconnect(): Single<CashbackDisconnectDto> = offersApi.cashbackDisconnect()

    override fun cashbackTakeProfit(): Single<CashbackTakeProfitDto> = offersApi.cashbackTakeProfit()

    override fun cashbackTakeProfitConfirm(): Single<CashbackConfirmResponse> {
        return offersApi.cashbackTakeProfitConfirm()
    }

    override fun requestConnectingMasterCardBusinessBonus(): Single<String> {
        return offersApi.requestConnectingMasterCardBusinessBonus()
    }
}
