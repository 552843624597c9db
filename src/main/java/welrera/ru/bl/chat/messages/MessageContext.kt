package welrera.ru.bl.chat.messages

/**
 * Параметры сообщения
 *
 * @property taskId - id диалога, в котором находится сообщение
 * @property messageText - текст сообщения
 * @property groupName - группа, в которой находится сообщение
 * @property isArchive - архив или не архив диалог, в котором находится сообщение
 * @property transferToArchiveDialog - переход в архивный диалог или нет
 * @property transferToClosedDialog - переход в закрытый диалог или нет
 * @property tags - список тэгов, который передается в рамках всех сообщений
 * @property eventId - id события
 * @property eventMessage - текст сообщения события
 * @property searchMessageId - message-id найденного сообщения
 * @property searchRequestId - request-id найденного сообщения
 *
 * @property saveAndRestoreUnsentMessage - флаг, сохранять ли неотправленное сообщение
 * Если true, то сохраняем введенное клиентом неотправленное сообщение, удаляем, если оно было -
 * если это поле false, тогда не сохраняем и не удаляем.
 */
data class MessageContext(
    val taskId: String,
    val messageText: String,
    val groupName: String,
    val isArchive: Boolean,
    val transferToArchiveDialog: Boolean,
    val transferToClosedDialog: Boolean,
    val tags: List<String>,
    val eventId: String,
    val eventMessage: String,
    val searchMessageId: String,
    val searchRequestId: String,
    val saveAndRestoreUnsentMessage: Boolean
) {
    val isArchived: Boolean
        get() = isArchive

    val restoreUnsentText: Boolean
        get() = saveAndRestoreUnsentMessage
}
