/*
 * Serializable arguments for the card request screen; cardExpirationParams nests a
 * CardRequestData, which is Serializable too.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import java.io.Serializable

data class CardRequestArgs(
    val requestId: String?,
    val cardType: String,
    val selectCardCode: String?,
    val openFrom: String?,
    val cardExpirationParams: CardRequestData?,
    val onlyPremium: Boolean,
    val isMarketCard: Boolean
) : Serializable
