/*
 * Card-prefixed descriptor for a placed card order, reporting the card limit string as given and
 * the card type's mixPanelValue.
 */
package cardevents

import app.analytics6.Descriptor
import welrera.ru.commonapp.ui.card.createcard.CardType

class OrderedCardEvent(
        private val cardLimit: String,
        private val cardType: CardType,
) : Descriptor {

    override val prefix: String = "Card"

    override val name: String = "Ordered Card"
    /**
     * Two keys, with a new map built per read.
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Card Limit", cardLimit)
            put("Type card", cardType.mixPanelValue)
        }

    companion object
}
