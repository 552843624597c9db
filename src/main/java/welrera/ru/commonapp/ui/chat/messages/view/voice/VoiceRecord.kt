/*
 * A finished recording: its file path and its length rounded to whole seconds.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

data class VoiceRecord(
    val filePath: String,
    val durationSeconds: Int
)
