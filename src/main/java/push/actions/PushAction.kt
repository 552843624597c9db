/*
 * Base class for push actions that holds the push message for PushActionHandler.
 */
package push.actions

import app.push.actions.PushActionHandler
import welrera.ru.commonapp.service.push.PushMessage

abstract class PushAction(override val pushMessage: PushMessage) : PushActionHandler
