/*
 * Builds the two presenters of the SBP refill feature, passing each one the repositories, mapper,
 * services and storage it is given. The module keeps no state and creates a new presenter on every
 * call, so callers decide whether presenters are shared.
 */
package app.quavaria

import app.analytics6.CommandListener
import app.comet.OperationSource
import app.mapper.PaymentInfoMapper
import app.payments.deeplinks.DeepLinkFilter
import app.evmeren.SbpPaymentApi
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksPresenter
import sbp.favourite.FavouriteBankStorage

class RefillBySbpPresenterModule {

    /**
     * Only the payment API, mapper and operation source are needed here; no bank list, analytics
     * or favourites.
     */
    fun createRefillBySbpPresenter(
        sbpRepository: SbpPaymentApi,
        paymentInfoMapper: PaymentInfoMapper,
        cometService: OperationSource
    ): RefillBySbpPresenter {
        return RefillBySbpPresenter(
            sbpRepository,
            paymentInfoMapper,
            cometService
        )
    }

    /**
     * Also takes the favourite-bank storage and analytics, which the bank-list presenter receives
     * after the repositories and deep-link filter.
     */
    fun createSbpBanksPresenter(
        sbpBanksRepository: SbpMembersRepository,
        sbpRepository: SbpPaymentApi,
        packageManagerUtils: DeepLinkFilter,
        cometService: OperationSource,
        analyticsTracker: CommandListener,
        favouriteBankStorage: FavouriteBankStorage
    ): SbpBanksPresenter {
        return SbpBanksPresenter(
            sbpBanksRepository,
            sbpRepository,
            packageManagerUtils,
            cometService,
            analyticsTracker,
            favouriteBankStorage
        )
    }

}
