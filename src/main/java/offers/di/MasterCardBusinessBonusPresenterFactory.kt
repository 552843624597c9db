/*
 * Builds a new MasterCardBusinessBonusPresenter from the given CashbackStore on each call; the
 * factory keeps no state.
 */
package offers.di

import cashback.CashbackStore
import welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter

class MasterCardBusinessBonusPresenterFactory {
        fun createMasterCardBusinessBonusPresenter(offersInteractor: CashbackStore) =
            MasterCardBusinessBonusPresenter(
                offersInteractor,
            )
    }
