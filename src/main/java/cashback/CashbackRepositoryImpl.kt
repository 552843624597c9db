/*
 * Adapts the offers-layer cashback repository to the app-level interface. Connect and disconnect
 * confirmation are reduced to their success flag, and the other calls are passed through
 * unchanged.
 */
package cashback

import io.reactivex.Single
import of.CashbackConfirmResponse
import of.CashbackDisconnectDto
import of.CashbackTakeProfitDto

class CashbackRepositoryImpl(private val offersRepository: offers.cashback.CashbackRepository) : CashbackRepository {

    /**
     * A null takeOff is forwarded unchanged, not replaced with a default.
     */
    override fun cashbackDisconnectConfirm(takeOff: Boolean?): Single<Boolean> {
        return offersRepository.cashbackDisconnectConfirm(takeOff).map { it.success }
    }

    override fun cashbackConnect(): Single<Boolean> {
        return offersRepository.cashbackConnect().map { it.success }
    }

    override fun cashbackDisconnect(): Single<CashbackDisconnectDto> {
        return offersRepository.cashbackDisconnect()
    }

    override fun cashbackTakeProfit(): Single<CashbackTakeProfitDto> {
        return offersRepository.cashbackTakeProfit()
    }

    override fun cashbackTakeProfitConfirm(): Single<CashbackConfirmResponse> {
        return offersRepository.cashbackTakeProfitConfirm()
    }
}
