package welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception

/**
 * Not enough permissions to record audio
 */
object NoVoiceRecordingPermissionException : Exception()
