package staffdomain

import com.google.gson.annotations.SerializedName

/**
 * The server's answer before an employee is deleted: a code for the case and the text to show.
 */
data class ConfirmDeleteResult(
    @SerializedName("Code") val code: String = "",
    @SerializedName("Message") val message: String = ""
)
