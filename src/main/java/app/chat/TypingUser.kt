/*
 * Describes one typing participant; name, role and duration in milliseconds may be null.
 */
package app.chat

data class TypingUser(
    val userId: String,
    val name: String?,
    val role: String?,
    val durationMs: Long?,
)
