/*
 * Builds a new OffersListPresenter around the given CashbackStore on each call.
 */
package offers.di

import cashback.CashbackStore
import welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter

class OffersListPresenterFactory {
        fun createOffersListPresenter(offersInteractor: CashbackStore) = OffersListPresenter(offersInteractor)
    }
