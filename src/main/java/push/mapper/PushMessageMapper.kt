/*
 * Turns an incoming PushMessage into the handler that acts on it.
 */
package push.mapper

import app.push.actions.PushActionHandler
import welrera.ru.commonapp.service.push.PushMessage

interface PushMessageMapper {

    fun map(message: PushMessage): PushActionHandler
}
