/*
 * Contract for payload factories: callers ask isSupported for a type, then call createAction,
 * which may return null.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import app.chat.model.PayloadType
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction

interface PayloadActionFactory2 {
    fun isSupported(payloadType: PayloadType): Boolean
    fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction?
}
