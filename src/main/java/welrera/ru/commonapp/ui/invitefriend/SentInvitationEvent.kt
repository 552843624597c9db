package welrera.ru.commonapp.ui.invitefriend

import app.analytics6.Descriptor

class SentInvitationEvent : Descriptor {
    override fun getPrefix() = "Friend"

    override fun getName() = "Sent Invitation"

    /**
     * Every share reports the same fixed "Other" value for the share-channel parameter.
     */
    override fun getParams(): HashMap<String, Any> = hashMapOf("Share By Mobile" to "Other")

    companion object
}
