/*
 * A single callback through which a VoiceRecorderView is handed over for binding.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderView

interface VoiceRecorderViewListener {
    fun bindView(view: VoiceRecorderView)
}
