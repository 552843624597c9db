/*
 * Immutable value bundling the current user's identity with their company identifier.
 */
package welrera.ru.bl.chat.messages

data class CurrentUserInfo(
    val id: String,
    val firstName: String,
    val lastName: String,
    val companyId: String
)
