/*
 * Analytics descriptor passing the fixed pair "Card Account", "Reissue blocked" to BaseDescriptor.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import app.analytics6.BaseDescriptor

class ReissueBlockedDescriptor : BaseDescriptor("Card Account", "Reissue blocked")
