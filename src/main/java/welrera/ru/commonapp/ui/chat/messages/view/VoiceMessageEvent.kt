/*
 * Single shared descriptor object built from two fixed labels for a voice message send.
 */
package welrera.ru.commonapp.ui.chat.messages.view

import app.analytics6.BaseDescriptor

object VoiceMessageEvent : BaseDescriptor("Voice_Message", "Send Message")
