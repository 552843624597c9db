/*
 * Holds a card request id and, on each createPresenter call, builds a new RevokeCardPresenter from
 * it and the given ICardService.
 */
package di.revokecard

import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardPresenter

class RevokeCardPresenterFactory(private val cardRequestId: String) {

    fun createPresenter(cardService: ICardService): RevokeCardPresenter {
        return RevokeCardPresenter(
            cardRequestId = cardRequestId,
            cardService = cardService
        )
    }
}
