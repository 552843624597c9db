/*
 * Card-prefixed descriptor for a card order confirmed by SMS, whose only parameter is the card
 * type's mixPanelValue under Type card.
 */
package cardevents

import app.analytics6.Descriptor
import welrera.ru.commonapp.ui.card.createcard.CardType

class OrderedCardSmsEvent(
    private val cardType: CardType,
) : Descriptor {

    override val prefix: String = "Card"
    override val name: String = "Ordered Card SMS"
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Type card", cardType.mixPanelValue)
        }
}
