/*
 * Analytics descriptor passing the fixed pair "Card Account", "Reissue" to BaseDescriptor.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import app.analytics6.BaseDescriptor

class ReissueDescriptor : BaseDescriptor("Card Account", "Reissue")
