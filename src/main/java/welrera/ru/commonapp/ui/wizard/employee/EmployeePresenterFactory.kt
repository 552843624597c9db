/*
 * Carries the wizard's arguments into the DI graph so that the presenter can be built once
 * cardService is injected.
 */
package welrera.ru.commonapp.ui.wizard.employee

import app.card2.UserForCardRequestDto
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.createcard.CardType

class EmployeePresenterFactory(
    private val cardData: String,
    private val users: List<UserForCardRequestDto>?,
    private val cardType: CardType
) {

    fun createPresenter(cardService: ICardService): EmployeePresenter {
        return EmployeePresenter(cardData, users, cardType, cardService)
    }
}
