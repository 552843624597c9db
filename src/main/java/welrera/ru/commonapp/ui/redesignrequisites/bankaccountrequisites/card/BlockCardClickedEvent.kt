/*
 * Analytics descriptor built from the fixed strings "Card Account" and "Clicked To Block".
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import app.analytics6.BaseDescriptor

class BlockCardClickedEvent : BaseDescriptor("Card Account", "Clicked To Block")
