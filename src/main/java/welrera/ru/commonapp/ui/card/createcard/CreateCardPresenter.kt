/*
 * Picks the first screen once, when the view first attaches. A non-empty requestId leads to revoke
 * for a head of company and to the card request otherwise; a null or empty one leads to the card
 * request with no request id.
 */
package welrera.ru.commonapp.ui.card.createcard

import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData

/**
 * Выбор типа карты при перевыпуске/перезаказе
 * ЛибО
 * Выбор типа карты при создании
 */
class CreateCardPresenter(
    private val requestId: String?,
    private val isHeadOfCompany: Boolean,
    private val cardType: CardType,
    private val selectCardCode: String?,
    private val openFrom: String?,
    private val cardExpirationParams: CardRequestData?,
    private val onlyPremium: Boolean,
    private val isMarketCard: Boolean,
    private val fioCardHolder: String?,
) : BaseMvpPresenter<CreateCardView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With a request, the card request branch passes null expiration params, so the
        // constructor's params are used only without one; for example, requestId "" falls to the
        // last branch.
        if (!requestId.isNullOrEmpty() && isHeadOfCompany) {
            viewState.showRevokeCard(requestId,cardType, fioCardHolder)
        } else if (!requestId.isNullOrEmpty() && !isHeadOfCompany) {
            viewState.showCardRequest(requestId, cardType, selectCardCode, openFrom, null, onlyPremium, isMarketCard)
        } else {
            viewState.showCardRequest(null, cardType, selectCardCode, openFrom, cardExpirationParams, onlyPremium, isMarketCard)
        }
    }
}
