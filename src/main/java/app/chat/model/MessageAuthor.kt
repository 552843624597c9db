package app.chat.model

/**
 * The author of a chat message. The constructor order is the one AuthorMapper passes by position.
 */
data class MessageAuthor(
    var id: String = "",
    var lastName: String? = null,
    var firstName: String? = null,
    var role: String? = null,
    var avatarId: String? = null,
    var avatarUrl: String? = null,
    var gender: String? = null
) {

    /** The name the server sends in the author's "name" slot (its LastName key). */
    val name: String?
        get() = lastName

    /** The author's role, shown as a position under the name. */
    val position: String?
        get() = role

    /** The role key that TaxPeriodUtils.PerformerDataType maps to a label. */
    val type: String?
        get() = role

    /**
     * First name and last name joined with a space, skipping empty parts and the server's "None"
     * placeholder.
     */
    fun displayName(): String = listOfNotNull(firstName, lastName)
        .filter { it.isNotBlank() && it != "None" }
        .joinToString(" ")
}
