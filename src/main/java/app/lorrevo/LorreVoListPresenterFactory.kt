/*
 * Creates a new LorreVoListPresenter around the given card service on each call and keeps no state
 * of its own.
 */
package app.lorrevo

import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter

class LorreVoListPresenterFactory {
    fun createPresenter(cardService: ICardService): LorreVoListPresenter {
        return LorreVoListPresenter(cardService)
    }
}
