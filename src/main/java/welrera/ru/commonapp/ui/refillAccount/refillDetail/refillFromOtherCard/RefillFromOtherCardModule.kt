/*
 * Builds the other-card refill presenter from the supplied refill API.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

import app.di3.RefillApi

class RefillFromOtherCardModule () {

    fun providePresenter(refillService: RefillApi): RefillFromOtherCardPresenter {
        return RefillFromOtherCardPresenter(refillService)
    }
}
