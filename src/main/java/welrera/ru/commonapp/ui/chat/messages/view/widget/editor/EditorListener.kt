/*
 * Callbacks that the chat editor view raises for typing, attachments, denied recording permission,
 * chosen voice records and sent text.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor

import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecord

interface EditorListener {
    fun onTypingChanged()
    fun onAttachClicked()
    fun onRecordingPermissionDenied()
    fun onVoiceRecordSelected(voiceRecord: VoiceRecord)
    fun onSendText(text: String)
}
