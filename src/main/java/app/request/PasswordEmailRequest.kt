package app.request

/**
 * Email may be null; the password may not.
 */
class PasswordEmailRequest(
    @field:F1.c("Password")
    private val password: String,

    @field:F1.c("Email")
    private val email: String?
)
