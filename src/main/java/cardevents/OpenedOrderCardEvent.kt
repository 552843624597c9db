/*
 * Card-prefixed descriptor for opening the card order screen, whose parameters carry the entry
 * point and the card type's mixPanelValue.
 */
package cardevents

import app.analytics6.Descriptor
import welrera.ru.commonapp.ui.card.createcard.CardType

class OpenedOrderCardEvent(
    private val cardType: CardType,
    private val openFrom: String,
) : Descriptor {

    override val name: String get() = eventName
    /**
     * The map is rebuilt on each read, so editing a returned map leaves later reads unchanged.
     */
    override val params: HashMap<String, Any>
        get() = HashMap<String, Any>().apply {
            put("Open from", openFrom)
            put(typeCardKey, cardType.mixPanelValue)
        }
    override val prefix: String get() = Companion.prefix

    companion object {
        private const val eventName = "Opened Order Card"
        private const val typeCardKey = "Type card"
        private const val prefix = "Card"
    }
}
