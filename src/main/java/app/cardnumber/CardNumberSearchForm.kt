/*
 * Receives card number and keyword input. It stores the latest value of each and forwards every
 * change to the matching constructor callback.
 */
package app.cardnumber

import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberCallback
import wizard2.ValueConsumer

class CardNumberSearchForm(
    private val onCardNumberChanged: (String) -> Unit,
    private val onKeyWordChanged: (String) -> Unit
) : CardNumberCallback, ValueConsumer {
    private var cardNumber = ""
    private var keyWord = ""

    override fun onCardNumberChanged(newCardNumber: String) {
        cardNumber = newCardNumber
        onCardNumberChanged.invoke(newCardNumber)
    }

    /**
     * The ValueConsumer entry point carries the keyword, not the card number, so values passed to
     * accept reach onKeyWordChanged.
     */
    override fun accept(newKeyWord: String) {
        keyWord = newKeyWord
        onKeyWordChanged.invoke(newKeyWord)
    }
}
