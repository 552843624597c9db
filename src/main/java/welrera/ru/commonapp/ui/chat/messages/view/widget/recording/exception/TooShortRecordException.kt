package welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception

/**
 * Recording is too short
 */
object TooShortRecordException : Exception()
