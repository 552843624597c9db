/*
 * Analytics event the presenter sends before opening the share dialog; its params map is rebuilt
 * on each read.
 */
package welrera.ru.commonapp.ui.invitefriend

import app.analytics6.Descriptor

class SentInvitationEvent : Descriptor {
    override val prefix get() = "Friend"

    override val name get() = "Sent Invitation"

    override val params: HashMap<String, Any> get() = hashMapOf("Share By Mobile" to "Other")

    companion object
}
