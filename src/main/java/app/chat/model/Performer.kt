package app.chat.model

/**
 * The employee working on a task. The constructor order is the one FenviTecMapper passes by
 * position.
 */
data class Performer(
    val id: String,
    val avatarId: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val gender: String? = null
) {

    val hasAvatar: Boolean
        get() = !avatarId.isNullOrBlank()

    companion object {
        /** A performer with no id, used until the real one is known. */
        fun empty(): Performer = Performer(id = "")

        /** Address of an avatar picture on the messenger API. */
        fun buildAvatarUrl(baseUrl: String, avatarId: String): String =
            "${baseUrl.trimEnd('/')}/api/messenger/avatars/$avatarId"
    }
}
