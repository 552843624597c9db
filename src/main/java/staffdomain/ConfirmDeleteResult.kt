package staffdomain

import com.google.gson.annotations.SerializedName as c

/**
 * The server's answer before an employee is deleted: a code for the case and the text to show.
 */
data class ConfirmDeleteResult(
    @c("Code") val code: String = "",
    @c("Message") val message: String = ""
)
