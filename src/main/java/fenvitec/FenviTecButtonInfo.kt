/*
 * Carries the text, emoji, image URL and code for one button.
 */
package fenvitec

data class FenviTecButtonInfo(
    val text: String,
    val emoji: String,
    val imageUrl: String,
    val code: String
)
