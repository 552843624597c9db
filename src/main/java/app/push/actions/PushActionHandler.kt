/*
 * Pairs a push message with a handle method that acts on it.
 */
package app.push.actions

import welrera.ru.commonapp.service.push.PushMessage

interface PushActionHandler {

    fun handle()

    val pushMessage: PushMessage
}
