/*
 * Creates a new OfferCashbackPresenter on each call from six dependencies, passed through
 * unchanged.
 */
package offers.di

import bank.event.EventSource
import app.analytics6.CommandListener
import app.providers.FeatureToggleRepository
import bankaccounts.BankAccountsApi
import cashback.CashbackRepository
import cashback.CashbackStore
import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter

class OfferCashbackPresenterFactory {
        /**
         * Arguments go to the presenter in the same order as these parameters, so the constructor
         * and this list must be changed together.
         */
        fun createOfferCashbackPresenter(
            bankAccountsService: BankAccountsApi,
            offersInteractor: CashbackStore,
            cashbackInteractor: CashbackRepository,
            cometListener: EventSource,
            analyticsTracker: CommandListener,
            garsaToService: FeatureToggleRepository,
        ) = OfferCashbackPresenter(
            bankAccountsService,
            offersInteractor,
            cashbackInteractor,
            cometListener,
            analyticsTracker,
            garsaToService,
        )
    }
