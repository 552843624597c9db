/*
 * Function object that passes each CardChangePinDto straight to the presenter's onChangePinResult,
 * usable wherever a callback lambda is expected.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import app.card2.CardChangePinDto

internal class CardPresenterChangePinResultRef(

    private val receiver: CardPresenter
) : (CardChangePinDto) -> Unit {

    override fun invoke(cardChangePinDto: CardChangePinDto) = receiver.onChangePinResult(cardChangePinDto)
}
