/*
 * Single shared recorder exception instance carrying no message or cause.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording.exception

object VoiceRecorderException : Exception()
