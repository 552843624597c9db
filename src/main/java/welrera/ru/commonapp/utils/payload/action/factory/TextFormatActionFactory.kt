/*
 * Claims formatting and no-op payload types such as BOLD, ITALIC, IGNORE and UNKNOWN as supported,
 * yet never produces an action for them.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.chat.model.PayloadType
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

class TextFormatActionFactory : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType) = payloadType in listOf(
        PayloadType.IGNORE,
        PayloadType.BOLD,
        PayloadType.ITALIC,
        PayloadType.UNDERLINED,
        PayloadType.SEARCH_MATCH,
        PayloadType.UNKNOWN
    )

    /**
     * Returns null for every type, including those that isSupported rejects.
     */
    override fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction? = null

}
