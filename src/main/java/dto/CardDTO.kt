package dto

/**
 * A card type a client can order, as the card-selection screen lists it: the same entry as
 * app.card2.SelectCardResponse.
 */
typealias CardDTO = app.card2.SelectCardResponse
