/*
 * Analytics descriptor passing the fixed pair "Card Account", "Reissue send" to BaseDescriptor.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import app.analytics6.BaseDescriptor

class ReissueSendDescriptor : BaseDescriptor("Card Account", "Reissue send")
