/*
 * Creates the SBP refill repositories. The members repository combines the banks API with a bank
 * item mapper, and the payment repository wraps the general SBP API in an adapter.
 */
package app.quavaria

import app.mapper.BankItemMapper
import app.evmeren.SbpPaymentApi
import app.sbp2.SbpPaymentAdapter
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpBanksRepositoryImpl
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository
import welrera.ru.repository.sbp.api.ISbpApi

class RefillBySbpRepositoryModule {

    fun createSbpBanksRepository(
        sbpBanksApi: ISbpBanksApi,
        sbpMemberMapper: BankItemMapper
    ): SbpMembersRepository {
        return SbpBanksRepositoryImpl(
            sbpBanksApi,
            sbpMemberMapper
        )
    }

    /**
     * Callers see only the SbpPaymentApi type, not the adapter behind it.
     */
    fun createSbpRepository(sbpApi: ISbpApi): SbpPaymentApi = SbpPaymentAdapter(sbpApi)

}
