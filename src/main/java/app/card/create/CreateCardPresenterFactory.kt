/*
 * Holds the arguments for one card request and turns them into a CreateCardPresenter once an
 * AccountState is available. Every argument passes through unchanged except isHeadOfCompany, which
 * is read from the account.
 */
package app.card.create

import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.CreateCardPresenter
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData

class CreateCardPresenterFactory(
    private val requestId: String?,
    private val cardType: CardType,
    private val selectCardCode: String?,
    private val openFrom: String?,
    private val cardExpirationParams: CardRequestData?,
    private val onlyPremium: Boolean,
    private val isMarketCard: Boolean,
    private val fioCardHolder: String?
) {
    /**
     * Each call builds a new presenter, so isCompanySigner is read at that moment, and a later
     * change in the account does not reach a presenter that already exists.
     */
    fun createPresenter(accountContext: AccountState): CreateCardPresenter =
        CreateCardPresenter(
            requestId = requestId,
            isHeadOfCompany = accountContext.isCompanySigner(),
            cardType = cardType,
            selectCardCode = selectCardCode,
            openFrom = openFrom,
            cardExpirationParams = cardExpirationParams,
            onlyPremium = onlyPremium,
            isMarketCard = isMarketCard,
            fioCardHolder = fioCardHolder
        )
}
