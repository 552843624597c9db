package staffdomain

/**
 * The warning shown before an employee is deleted; [code] tells the case, [message] is the text.
 */
data class ErrorDetails(
    val code: String,
    val message: String
)
