package push.actions

import welrera.ru.commonapp.service.push.PushMessage

/**
 * Обработчик пуша, не выполняющий никаких действий
 * */
class NoOpAction(
    pushMessage: PushMessage
) : PushAction(pushMessage) {
    /**
     * Nothing happens for this push, not even a notification.
     */
    override fun handle() {
        //no ops
    }
}
