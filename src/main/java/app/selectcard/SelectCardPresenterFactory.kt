/*
 * Creates a new SelectCardPresenter around the supplied card service on every call.
 */
package app.selectcard

import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.selectcard.SelectCardPresenter

class SelectCardPresenterFactory {
    fun createPresenter(cardService: ICardService): SelectCardPresenter =
        SelectCardPresenter(cardService = cardService)
}
