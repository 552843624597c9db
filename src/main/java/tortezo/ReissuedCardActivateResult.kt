package tortezo

import app.card2.CardInfo

/**
 * Result of activating a reissued card, as the card service hands it on.
 */
data class ReissuedCardActivateResult(
    val cardInfo: CardInfo?
)
