/*
 * Serializable card details that travel inside CardRequestArgs as its cardExpirationParams, so
 * they can be placed in a Bundle with the rest of the arguments.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import java.io.Serializable
import java.util.Date

import welrera.ru.repository.bankaccounts.datamodel.BankCard

data class CardRequestData(
    val cardId: String,
    val last4DigitOfNumber: String,
    val expirationDate: Date,
    val blockStatus: BankCard.CardStatus,
    val bankAccountId: String
) : Serializable {

    // String form names the type CardExpirationParams
    override fun toString(): String =
        "CardExpirationParams(cardId=$cardId, last4DigitOfNumber=$last4DigitOfNumber, " +
            "expirationDate=$expirationDate, blockStatus=$blockStatus, bankAccountId=$bankAccountId)"
}
