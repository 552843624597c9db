/*
 * Serializable bundle of optional inputs: card request data, a request id, a card type and three
 * boolean flags, each defaulting to null or false.
 */
package welrera.ru.commonapp.ui.card.selectcard

import java.io.Serializable

import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData

data class SelectCardArgs(
    val cardExpirationParams: CardRequestData? = null,
    val isMarketCard: Boolean = false,
    val requestId: String? = null,
    val cardType: CardType? = null,
    val isOpenPlasticShowcase: Boolean = false,
    val isCloseLayerCaseError: Boolean = false
) : Serializable
