package rating

import com.google.gson.annotations.SerializedName

/**
 * One rating button the server offers for evaluating the assistant's work: its caption, emoji,
 * picture and the code sent back when it is pressed.
 */
data class EvaluationSmile(
    @SerializedName("Text")
    val text: String,
    @SerializedName("Emoji")
    val emoji: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("Code")
    val code: String
)
