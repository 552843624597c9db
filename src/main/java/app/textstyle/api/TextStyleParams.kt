package app.textstyle.api

/**
 * The range a text style covers: start inclusive, end exclusive, as Spannable.setSpan takes them.
 */
data class TextStyleParams(
    val start: Int,
    val end: Int
)
