/*
 * Declares the two navigation commands the presenter sends to the host fragment.
 */
package welrera.ru.commonapp.ui.card.createcard

import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CreateCardView : MvpView {

    /**
     * OneExecutionStateStrategy runs each command once and does not replay it when the view is
     * recreated, so navigation is not repeated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCardRequest(
        requestId: String?,
        cardType: CardType,
        selectCardCode: String?,
        openFrom: String?,
        cardExpirationParams: CardRequestData?,
        onlyPremium: Boolean,
        isMarketCard: Boolean,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRevokeCard(requestId: String, cardType: CardType, fioCardHolder: String?)
}
