/*
 * Groups the typing users reported for one task; both fields have defaults.
 */
package app.chat

data class TypingEvent(
    val taskId: String = "",
    val typingUsers: List<TypingUser> = emptyList(),
)
